/*
 * Reads a response > rows > row XML reply with Simple XML into two Base64 fields. The outer
 * getters reach through rows.row and decode on demand. isSuccess passes decoded part1 to
 * ResponseControl, and getMessage exposes decoded part2.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class SendAcceptRejectFriendResponse {

    @Element(name = "rows")
    private SendAcceptRejectFriendResponse.Rows rows;


    public String getPart1() {

        return rows.row.getPart1();

    }

    public String getPart2() {

        return rows.row.getPart2();

    }

    public boolean isSuccess() {

        // Each call decodes part1 afresh, so repeated checks repeat the Base64 work.
        return ResponseControl.isSuccess(getPart1());

    }

    public String getMessage() {
        return getPart2();
    }

    @Root(name = "rows")
    static class Rows {

        @Element(name = "row")
        private SendAcceptRejectFriendResponse.Rows.Row row;

        @Root(name = "row")
        static class Row {
            @Element
            private String part1;

            /**
             * Optional: when missing it is null, and getPart2 and getMessage return "".
             */
            @Element(required = false)
            private String part2;

            public String getPart1() {
                return Base64.decode(part1);
            }

            public String getPart2() {
                return Base64.decode(part2);
            }
        }
    }
}
