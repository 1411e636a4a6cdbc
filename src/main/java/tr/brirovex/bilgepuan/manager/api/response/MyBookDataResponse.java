/*
 * Maps a book-list XML reply with one rows/row element and an optional part1 field into MyBookData
 * objects. getMyBookList takes the decoded part1 from Row, splits it with Splitter.split and binds
 * the pieces with DataBinder.bindBookList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.MyBookData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class MyBookDataResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<MyBookData> getMyBookList(){
        return DataBinder.bindBookList(Splitter.split(getPart1()));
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
                // Null or empty part1 returns "", so Base64.decode is never called on empty input.
                if(TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

        }
    }

}
