/*
 * Models a rows/row reply with a mandatory part1 and an optional part2; isSuccess judges the
 * outcome from decoded part1 through ResponseControl.isSuccess, and getMessage is an alias for
 * getPart2.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

public class SendRemoveFriends {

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
             * Mandatory element, and with the strict roots around it, a row missing part1 or
             * carrying extra children makes deserialization throw.
             */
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
