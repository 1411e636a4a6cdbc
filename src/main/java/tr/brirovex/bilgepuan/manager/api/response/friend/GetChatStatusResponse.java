/*
 * Exposes the single field of a chat status reply: getStatus returns part1 after Base64.decode,
 * with no parsing or mapping of the status value.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class GetChatStatusResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }


    public String getStatus() {
        return getPart1();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Optional, so a reply without <part1> still reads. getPart1 has no empty check and
             * then hands null to Base64.decode.
             */
            @Element(required = false)
            private String part1;

            public String getPart1() {
                return Base64.decode(part1);
            }
        }
    }
}
