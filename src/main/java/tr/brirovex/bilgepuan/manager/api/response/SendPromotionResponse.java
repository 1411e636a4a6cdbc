/*
 * Reads a rows/row reply whose part1 is mandatory and part2 optional, and interprets it as a
 * result: isSuccess passes decoded part1 to ResponseControl.isSuccess, and getMessage returns
 * decoded part2. Both nested roots are strict, so an unexpected element inside rows or row makes
 * the read fail.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

public class SendPromotionResponse {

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
             * Required, so a row without part1 is rejected at read time.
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
