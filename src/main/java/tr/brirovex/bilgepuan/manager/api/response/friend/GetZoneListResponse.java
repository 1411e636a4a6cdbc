/*
 * Reads a zone reply carrying two text fields and exposes them as two string lists. getCityList
 * and getIdList each decode their field through the row getter and pass it to
 * Splitter.splitObject, with no DataBinder step. The two lists are built independently, so nothing
 * here checks that they have the same length or pairs their entries.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class GetZoneListResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public String getPart2() {
        return this.rows.row.getPart2();
    }

    public List<String> getCityList() {
        return Splitter.splitObject(getPart1());
    }

    public List<String> getIdList() {
        return Splitter.splitObject(getPart2());
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * part1 is required and part2 optional, so a reply without <part2> still reads, and
             * getIdList then works on "".
             */
            @Element
            private String part1;
            @Element(required = false)
            private String part2;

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
