/*
 * Holds a two-part rows/row XML reply and returns part1 and part2 as decoded strings, each outer
 * getter reaching the nested Row through rows.row.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class SendWordExam {
    /**
     * Required element; its absence fails the read, which keeps rows non-null for the getters.
     */
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Optional: if the element is absent the field stays null, and getPart1 then returns
             * "" without invoking Base64.decode.
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                return (TextUtils.isEmpty(part1) ? "" : Base64.decode(part1));
            }

            public String getPart2() {
                return (TextUtils.isEmpty(part2) ? "" : Base64.decode(part2));
            }
        }
    }
}
