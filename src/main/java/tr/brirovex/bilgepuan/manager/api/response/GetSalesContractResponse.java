/*
 * Maps an XML reply with one rows/row element into an object. Its only optional field, part1, is
 * read through getPart1, which returns "" when part1 is empty and otherwise Base64.decode of it.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class GetSalesContractResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            @Element(required = false)
            private String part1;

            public String getPart1() {
                // TextUtils.isEmpty is true for null and for zero-length text, so a missing
                // element and an empty one both return "".
                if(TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }
        }
    }

}
