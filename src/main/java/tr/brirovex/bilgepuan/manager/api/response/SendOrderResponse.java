/*
 * Maps an XML reply with one row of five optional fields, part1 to part5, and exposes each as
 * decoded text. Every outer getter delegates to the matching Row getter through rows.row, and each
 * Row getter returns "" for a null or empty field instead of decoding it. Values are decoded
 * afresh on each call; nothing is cached.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class SendOrderResponse {

    /**
     * A required element: a reply with no rows, or rows with no row, fails deserialization, so
     * rows.row is set once the object has been read.
     */
    @Element(name = "rows")
    private Rows rows;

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

    public String getPart5() {
        return rows.row.getPart5();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        /**
         * Non-strict, so any extra child of row beyond the five parts is ignored during the read.
         */
        @Root(name = "row", strict = false)
        static class Row {
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            @Element(required = false)
            private String part3;

            @Element(required = false)
            private String part4;

            @Element(required = false)
            private String part5;

            public String getPart1() {
                return (TextUtils.isEmpty(part1) ? "" : Base64.decode(part1));
            }

            public String getPart2() {
                return (TextUtils.isEmpty(part2) ? "" : Base64.decode(part2));
            }

            public String getPart3() {
                return (TextUtils.isEmpty(part3) ? "" : Base64.decode(part3));
            }

            public String getPart4() {
                return (TextUtils.isEmpty(part4) ? "" : Base64.decode(part4));
            }

            public String getPart5() {
                return (TextUtils.isEmpty(part5) ? "" : Base64.decode(part5));
            }
        }
    }
}
