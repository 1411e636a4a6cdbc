/*
 * Wraps a two-part XML reply, rows then row then part1 and part2, giving each part back as decoded
 * text through getters that delegate to the nested Row.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class SendFillBlackResponse {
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
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                // TextUtils.isEmpty covers both a missing element, which leaves the field null,
                // and an empty one; either yields "" instead of a decode call.
                return (TextUtils.isEmpty(part1) ? "" : Base64.decode(part1));
            }

            public String getPart2() {
                return (TextUtils.isEmpty(part2) ? "" : Base64.decode(part2));
            }
        }
    }
}
