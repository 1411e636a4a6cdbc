/*
 * Interprets a login reply made of a status field and a payload field inside <rows><row>.
 * isSuccess hands the decoded part1 to ResponseControl.isSuccess, and that verdict decides how
 * part2 is read. On success, getUser binds part2 into a User through Splitter.splitObject and
 * DataBinder.bindUserObject. On failure, getMessage returns part2 as plain text. Each call decodes
 * the fields again, so getUser and getMessage each repeat the status check.
 */
package tr.brirovex.bilgepuan.manager.api.response.account;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;
import tr.brirovex.bilgepuan.util.Splitter;

public class LoginResponse {
    private static final String TAG = "LoginResponse";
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
     * Returns null instead of binding when the status check fails, so callers must test for null
     * or call isSuccess first.
     */
    public User getUser() {
        if (isSuccess()) {
            return DataBinder.bindUserObject(Splitter.splitObject(getPart2()));
        } else {
            return null;
        }
    }
    /**
     * The reverse of getUser: a failed reply gives the decoded part2 as text, while a successful
     * one logs a fixed line and gives "".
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
             * Both parts are optional, so a reply missing either one still deserializes and the
             * matching getter returns "".
             */
            @Element(required = false)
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
