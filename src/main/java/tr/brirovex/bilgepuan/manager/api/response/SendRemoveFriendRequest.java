/*
 * Turns a rows/row reply into a result check and a message: getPart1 and getPart2 decode the
 * stored text, isSuccess hands decoded part1 to ResponseControl.isSuccess, and getMessage simply
 * returns getPart2.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

public class SendRemoveFriendRequest {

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

    /**
     * Strict by default, so any child other than row, or any row child besides part1 and part2,
     * fails the read.
     */
    @Root(name = "rows")
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row")
        static class Row {
            @Element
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
