/*
 * Reads a rows/row XML reply carrying two optional parts, each decoded on access through the
 * project's Base64 utility. Absent or empty parts give an empty string. getMyBookList splits the
 * decoded first part with Splitter.split and hands the pieces to DataBinder.contactList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.activities.menu.ContactData;
import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetContact {


    /**
     * Required, as is the nested row, so the delegating getters assume both exist after a
     * successful read.
     */
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }


    public List<ContactData> getMyBookList() {
        return DataBinder.contactList(Splitter.split(getPart1()));
    }


    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element(required = false)
            private String part1, part2;


            /**
             * TextUtils.isEmpty is true for null, so this covers an absent element as well as an
             * empty one.
             */
            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                } else {
                    return Base64.decode(part1);
                }
            }

            public String getPart2() {
                if (TextUtils.isEmpty(part2)) {
                    return "";
                } else {
                    return Base64.decode(part2);
                }
            }
        }
    }
}
