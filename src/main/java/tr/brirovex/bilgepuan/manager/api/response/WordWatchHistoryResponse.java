/*
 * Reads a reply with one optional part1 and turns it into a list of FillHistoryData: getFillList
 * decodes part1, splits it with Splitter.split into a list of string lists, and passes that to
 * DataBinder.bindFillHistoryDataList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.FillHistoryData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class WordWatchHistoryResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<FillHistoryData> getFillList() {
        // Runs on every call with no caching; a missing part1 arrives here as "" rather than null.
        ArrayList<ArrayList<String>> splitPart1 = Splitter.split(getPart1());
        return DataBinder.bindFillHistoryDataList(splitPart1);
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element(required = false)
            private String part1;

            public String getPart1() {
                return (TextUtils.isEmpty(part1) ? "" : Base64.decode(part1));
            }
        }
    }
}
