/*
 * Maps an XML reply made of a rows element holding one row with up to three encoded text parts,
 * and reads each part back through Base64.decode. Every outer getter reaches through rows.row,
 * which is non-null after a successful parse because both elements are required by default.
 * isSuccess hands the decoded first part to ResponseControl, while getMessage and getImage only
 * rename the second and third parts.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class AddProfileImageResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public String getPart3() {
        return rows.row.getPart3();
    }
    /**
     * The decode runs again on each call, so checking success and then reading the message decodes
     * two separate fields with no caching of either.
     */
    public boolean isSuccess() {
        return ResponseControl.isSuccess(getPart1());
    }

    public String getMessage() {
        return getPart2();
    }

    public String getImage() {
        return getPart3();
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Required, unlike part2 and part3: a row without part1 fails to parse.
             */
            @Element
            private String part1;

            @Element(required = false)
            private String part2;
            @Element(required = false)
            private String part3;

            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                } else {
                    return Base64.decode(part1);
                }
            }
            public String getPart2() {
                if (TextUtils.isEmpty(part2)) {
                    return "";
                } else {
                    return Base64.decode(part2);
                }
            }
            public String getPart3() {
                if (TextUtils.isEmpty(part3)) {
                    return "";
                } else {
                    return Base64.decode(part3);
                }
            }

        }
    }

}
