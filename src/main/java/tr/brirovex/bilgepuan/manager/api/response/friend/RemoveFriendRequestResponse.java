/*
 * Maps an XML reply shaped response > rows > row > part1, part2 with the Simple XML framework.
 * Both fields are decoded from Base64 on every getter call. isSuccess hands decoded part1 to
 * ResponseControl, and getMessage returns decoded part2.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class RemoveFriendRequestResponse {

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

    @Root(name = "rows")
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row")
        static class Row {
            /**
             * Required: a row without part1 fails deserialization.
             */
            @Element
            private String part1;

            /**
             * May be absent; it then stays null, and Base64.decode turns that into "".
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
