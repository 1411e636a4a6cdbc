/*
 * Binds a rows/row XML reply with two optional fields, part1 and part2, and returns each through a
 * getter that walks rows.row. strict=false on the nested roots lets the reply carry extra elements
 * without failing the read.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class SendDuelloResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            public String getPart1() {
                // A null or empty part1 short-circuits to "", so Base64.decode is only handed
                // non-empty text.
                return (TextUtils.isEmpty(part1) ? "" : Base64.decode(part1));
            }

            public String getPart2() {
                return (TextUtils.isEmpty(part2) ? "" : Base64.decode(part2));
            }
        }
    }
}
