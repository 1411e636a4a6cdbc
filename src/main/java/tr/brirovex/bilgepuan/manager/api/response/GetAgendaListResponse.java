/*
 * Reads a reply with one row and exposes only its first encoded part, decoded through
 * Base64.decode by getPart1. No list binding is done here; the caller receives the decoded text.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class GetAgendaListResponse {

    @Element(name = "rows")
    private GetAgendaListResponse.Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private GetAgendaListResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element(required = false)
            private String part1;
            @Element(required = false)
            private String part2;
            /**
             * Null or empty part1 returns "", so getPart1 never returns null.
             */
            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                } else {
                    return Base64.decode(part1);
                }
            }

        }
    }

}
