/*
 * Maps a rows/row XML reply with an optional part1 element and decodes that part with the
 * project's Base64 utility on each access, returning an empty string when it is absent or empty.
 * getMyBookList splits the decoded text with Splitter.split and binds it through
 * DataBinder.parentMenuList into parent menu entries.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.ParentMenuData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetParentMenuResponse {

    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<ParentMenuData> getMyBookList() {
        return DataBinder.parentMenuList(Splitter.split(getPart1()));
    }


    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Optional; a null field is treated the same as an empty one.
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
