/*
 * Maps the reply to an account settings change: one row with a required status part and an
 * optional message part, each decoded through Base64.decode when read. isSuccess judges the
 * decoded status with ResponseControl, and getMessage returns the decoded second part, or "" when
 * the server sent none.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class ChangeAccountSettingsResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }
    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    public String getMessage() {
        return getPart2();
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Required: without part1 the parse fails, so a parsed object always has a status to
             * test, though an empty one still reads as "".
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
