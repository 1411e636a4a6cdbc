/*
 * Deserializes a one-row reply with four optional fields, part1 to part4, and exposes each as
 * decoded text. Outer getters forward through rows.row to Row, where each field is checked with
 * TextUtils.isEmpty and decoded by Base64.decode only when it has content.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class WordResponse {
    /**
     * Required element; with row also required, a successful read guarantees rows.row is present.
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

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        /**
         * strict=false: extra children of row are skipped, so other elements next to the four
         * parts do not break the read.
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
        }
    }
}
