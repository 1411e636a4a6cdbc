package tr.brirovex.bilgepuan.manager.api.response.friend;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class SendFriendRequestResponse {

    @Element(name = "rows")
    private SendFriendRequestResponse.Rows rows;


    public String getPart1() {

        return rows.row.getPart1();

    }

    public String getPart2() {

        return rows.row.getPart2();

    }

    /**
     * Only part1 decides success. part2 carries the text that getMessage returns.
     */
    public boolean isSuccess() {

        return ResponseControl.isSuccess(getPart1());

    }

    public String getMessage() {
        return getPart2();
    }

    @Root(name = "rows")
    static class Rows {

        @Element(name = "row")
        private SendFriendRequestResponse.Rows.Row row;

        @Root(name = "row")
        static class Row {
            /**
             * Both parts are optional, so a row with neither still parses, and both getters then
             * return "".
             */
            @Element(required = false)
            private String part1;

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
