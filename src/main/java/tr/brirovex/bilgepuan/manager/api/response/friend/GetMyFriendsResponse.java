/*
 * Interprets a status-and-message reply held in <rows><row>. isSuccess passes the decoded part1 to
 * ResponseControl.isSuccess, and getMessage uses that verdict to choose its result. It returns the
 * decoded part2 on failure, or an empty string plus a log line on success. Both getters decode on
 * every call, so getMessage repeats the status check each time.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

@Root(name = "response", strict = false)
public class GetMyFriendsResponse {

    private static final String TAG = "GetMyFriendsResponse";

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }
    public String getPart2() {
        return this.rows.row.getPart2();
    }
    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }
    /**
     * Returns "" for a successful reply even when part2 holds text, so callers that need part2 in
     * that case must call getPart2 directly.
     */
    public String getMessage() {
        if (!isSuccess()) {
            return getPart2();
        } else {
            Logger.L(TAG + " =>  This response succesfully. Please bind the User object");
            return "";
        }
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Both parts are required, so a reply missing either one fails to deserialize. Null or
             * empty values make the row getters return "".
             */
            @Element
            private String part1;
            @Element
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
