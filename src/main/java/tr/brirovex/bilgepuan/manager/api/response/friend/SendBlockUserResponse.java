/*
 * Binds the response > rows > row XML shape with Simple XML and decodes its part1 and part2 text
 * from Base64 only when read. ResponseControl decides success from decoded part1, while getMessage
 * gives decoded part2.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class SendBlockUserResponse {

    @Element(name = "rows")
    private SendBlockUserResponse.Rows rows;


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
        private SendBlockUserResponse.Rows.Row row;

        @Root(name = "row")
        static class Row {
            /**
             * Required: a reply lacking part1 fails to deserialize.
             */
            @Element
            private String part1;

            /**
             * Optional; an absent value stays null and decodes to "".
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
