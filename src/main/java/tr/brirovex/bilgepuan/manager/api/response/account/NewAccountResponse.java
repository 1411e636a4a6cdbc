/*
 * Interprets an account creation reply holding up to three fields in <rows><row>. Each field is
 * decoded on demand. part1 feeds ResponseControl.isSuccess, part2 is returned as the message and
 * part3 as the insert id, all as text with no further parsing. No getter depends on another being
 * called first, and nothing is cached.
 */
package tr.brirovex.bilgepuan.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

public class NewAccountResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }
    public String getPart2() {
        return this.rows.row.getPart2();
    }
    public String getPart3() {
        return this.rows.row.getPart3();
    }
    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }
    /**
     * Returns part2 whatever the status, unlike LoginResponse.getMessage, which gives "" on
     * success.
     */
    public String getMessage() {
        return getPart2();
    }
    /**
     * Returns the decoded part3 as a string, or "" when the reply carries none; callers that need
     * a number must parse it themselves.
     */
    public String getInstertId() {
        return getPart3();
    }
    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;
        @Root(name = "row", strict = false)
        static class Row {
            /**
             * part1 is required, so a reply without a status fails to deserialize, while part2 and
             * part3 may be missing.
             */
            @Element
            private String part1;
            @Element(required = false)
            private String part2;
            @Element(required = false)
            private String part3;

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
        }
    }
}
