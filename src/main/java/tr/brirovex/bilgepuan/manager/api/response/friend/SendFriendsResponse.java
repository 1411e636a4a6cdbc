/*
 * Reads a response > rows > row XML reply through Simple XML, where part1 and part2 are Base64
 * text decoded on each read and empty values come back as "". isSuccess decides from decoded part1
 * through ResponseControl. getMessage depends on that result: a failed reply yields part2 as the
 * message.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

@Root(name = "response", strict = false)
public class SendFriendsResponse {

    private final static String TAG = SendFriendsResponse.class.getSimpleName();

    @Element(name = "rows")
    private SendFriendsResponse.Rows rows;


    public String getPart1() {

        return rows.row.getPart1();

    }

    public String getPart2() {

        return rows.row.getPart2();

    }

    public boolean isSuccess() {

        return ResponseControl.isSuccess(getPart1());

    }

    /**
     * On success this only logs and returns "", so an empty return does not by itself tell success
     * from an empty failure message.
     */
    public String getMessage() {

        if(!isSuccess()) return getPart2();
        Logger.L(TAG + " =>  This response succesfully. Please bind the User object");
        return "";
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private SendFriendsResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Both part1 and part2 are required here; a row missing either fails deserialization.
             */
            @Element
            private String part1;

            @Element
            private String part2;

            public String getPart1() {
                if (TextUtils.isEmpty(part1)) return "";
                return Base64.decode(part1);
            }

            public String getPart2() {
                if (TextUtils.isEmpty(part2)) return "";
                return Base64.decode(part2);
            }
        }
    }
}
