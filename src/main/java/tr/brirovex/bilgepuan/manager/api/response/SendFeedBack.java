/*
 * Deserializes a response element holding rows/row with optional part1 and part2, decoding a part
 * on every getter call. isSuccess feeds the decoded part1 into ResponseControl.isSuccess, so the
 * success verdict depends on part1 alone, while part2 is only exposed through getPart2.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class SendFeedBack {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    /**
     * Nothing is cached, so each call decodes part1 again, and an absent part1 reaches
     * ResponseControl.isSuccess as "".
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
                return (TextUtils.isEmpty(part1) ? "" : Base64.decode(part1));
            }

            public String getPart2() {
                return (TextUtils.isEmpty(part2) ? "" : Base64.decode(part2));
            }
        }
    }
}
