/*
 * Reads one optional encoded field from the reply's single row and turns it into FillHistoryData
 * entries for getFillList. The row getter decodes part1, Splitter.split cuts the text and
 * DataBinder.bindFillHistoryDataList binds the pieces, each time the list is asked for.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.FillHistoryData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class FillHistoryResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<FillHistoryData> getFillList() {
        return DataBinder.bindFillHistoryDataList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {
    @Element(name = "row")
    private Row row;

    @Root(name = "row", strict = false)
    static class Row {
        /**
         * Optional, so a missing part1 still parses and reads as "".
         */
        @Element(required = false)
        private String part1;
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
