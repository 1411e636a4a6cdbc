/*
 * Reads a two-field XML reply for a note operation from one rows/row element. isSuccess passes the
 * decoded part1 to ResponseControl.isSuccess, and part2 is exposed as decoded text. Both getters
 * forward to Row, which returns "" for null or empty fields and otherwise Base64.decode of the raw
 * text.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

public class NoteResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    /**
     * A reply with no part1 element reaches ResponseControl.isSuccess as "".
     */
    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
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

            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

            public String getPart2() {
                if (TextUtils.isEmpty(part2)) {
                    return "";
                }
                return Base64.decode(part2);
            }

        }
    }

}
