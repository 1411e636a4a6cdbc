/*
 * Maps a response > rows > row XML reply with Simple XML, decoding part1 and part2 from Base64 on
 * each read. isSuccess gives decoded part1 to ResponseControl, and getMessage returns decoded
 * part2.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class SendChatMessageResponse {

    @Element(name = "rows")
    private SendChatMessageResponse.Rows rows;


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

    @Root(name = "rows")
    static class Rows {

        @Element(name = "row")
        private SendChatMessageResponse.Rows.Row row;

        @Root(name = "row")
        static class Row {
            /**
             * Both fields here are optional, so an empty row still deserializes, and isSuccess
             * then passes "" to ResponseControl.
             */
            @Element(required = false)
            private String part1;

            /**
             * A missing value stays null and decodes to "".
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
