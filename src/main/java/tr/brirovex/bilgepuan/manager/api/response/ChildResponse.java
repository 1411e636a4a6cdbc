/*
 * Reads one optional encoded field from the reply's single row and turns it into ChildData
 * entries. getMyBookList decodes part1, splits it with Splitter.split and hands the pieces to
 * DataBinder.childList, repeating the decode and split on every call.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.ChildData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class ChildResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<ChildData> getMyBookList() {
        return DataBinder.childList(Splitter.split(getPart1()));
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
             * Null and empty both map to "", so the list binding never receives a null string from
             * here.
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
