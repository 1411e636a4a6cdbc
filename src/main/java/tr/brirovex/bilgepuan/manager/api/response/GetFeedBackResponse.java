/*
 * Reads a rows/row reply with one part1 element and returns it decoded by the project's Base64
 * utility, or an empty string when it is empty.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class GetFeedBackResponse {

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
            /**
             * There is no required=false here, so a reply lacking part1 fails to deserialize. An
             * empty part1 element still maps to an empty string.
             */
            @Element
            private String part1;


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
