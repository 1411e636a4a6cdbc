/*
 * Holds a reply as one row with four optional encoded parts. Each outer getter reaches through
 * rows.row and returns that part decoded through Base64.decode, or "" when the part is absent or
 * empty. No list binding or status check happens here; the four decoded strings are returned as
 * they are.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class FillTheBlankResponse {

    /**
     * Required by default, as is row inside it, so after a successful parse rows.row in the
     * getters cannot be null.
     */
    @Element(name = "rows")
    private FillTheBlankResponse.Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }
    public String getPart2() {
        return rows.row.getPart2();
    }
    public String getPart3() {
        return rows.row.getPart3();
    }
    public String getPart4() {
        return rows.row.getPart4();
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * All four parts are optional; a row carrying only part1 leaves parts two to four
             * null, and their getters return "".
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;
            @Element(required = false)
            private String part3;
            @Element(required = false)
            private String part4;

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
            public String getPart3() {
                if (TextUtils.isEmpty(part3)) {
                    return "";
                } else {
                    return Base64.decode(part3);
                }
            }

            public String getPart4() {
                if (TextUtils.isEmpty(part4)) {
                    return "";
                } else {
                    return Base64.decode(part4);
                }
            }


        }
    }

}
