/*
 * Reads one optional encoded field from the reply's single row and binds it into DuelloHistoryData
 * entries. getMyBookList chains the row getter's decode, Splitter.split and
 * DataBinder.bindDuelloHistoryDataList, with no caching between calls.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.DuelloHistoryData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class DuelloHistoryResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }


    public List<DuelloHistoryData> getMyBookList() {
        return DataBinder.bindDuelloHistoryDataList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element(required = false)
            private String part1;
            /**
             * Returns "" for a missing or empty part1, skipping Base64.decode; otherwise the
             * decoded text is produced afresh on each call.
             */
            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                } else {
                    return Base64.decode(part1);
                }
            }
        }
    }
}
