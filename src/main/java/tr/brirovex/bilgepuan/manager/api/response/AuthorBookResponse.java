/*
 * Reads one optional encoded field from the single row of the reply and binds it to store book
 * entries. getMyBookList decodes part1, splits it with Splitter.split and gives the pieces to
 * DataBinder.bindStoreBookList, repeating the work on every call since nothing is kept.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.StoreBookData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class AuthorBookResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<StoreBookData> getMyBookList() {
        return DataBinder.bindStoreBookList(Splitter.split(getPart1()));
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
             * Null or empty input short-circuits to "", so Base64.decode is only reached with
             * non-empty text.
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
