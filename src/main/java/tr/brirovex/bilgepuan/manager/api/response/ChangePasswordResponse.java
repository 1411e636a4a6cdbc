/*
 * Maps the reply to a password change as one row holding a required status part and an optional
 * message part, both decoded through Base64.decode each time they are read. isSuccess passes the
 * decoded status to ResponseControl; getMessage simply forwards to getPart2.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class ChangePasswordResponse {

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
             * Required by default, so a row lacking part1 aborts the parse instead of producing an
             * object whose status reads as "".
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
