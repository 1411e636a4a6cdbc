/*
 * Binds a response > rows > row XML reply through Simple XML and decodes part1 and part2 from
 * Base64 on each getter call, with nothing cached. ResponseControl judges success from decoded
 * part1, and the message is decoded part2.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

/**
 * With strict off at the root, unknown elements directly under response are ignored.
 */
@Root(name = "response", strict = false)
public class RemoveFriendResponse {

    @Element(name = "rows")
    private RemoveFriendResponse.Rows rows;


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
        private RemoveFriendResponse.Rows.Row row;

        @Root(name = "row")
        static class Row {
            @Element
            private String part1;

            @Element(required = false)
            private String part2;

            /**
             * Decoding runs again on every call.
             */
            public String getPart1() { return Base64.decode(part1); }

            public String getPart2() { return Base64.decode(part2); }
        }
    }
}
