/*
 * Deserializes a rows/row XML reply of six optional parts and exposes each as a string without
 * building any list, so callers assign meaning to the parts. Each outer getter forwards to the Row
 * getter of the same number. That getter gives an empty string for a null or empty field and
 * otherwise whatever the project's Base64.decode returns for it. Results are recomputed on every
 * call.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class GetProductDetail {

    /**
     * Required, so Simple XML rejects a reply missing rows or its row, and the getters can follow
     * rows.row directly.
     */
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

    public String getPart4() {
        return rows.row.getPart4();
    }

    public String getPart5() {
        return rows.row.getPart5();
    }

    public String getPart6() {
        return rows.row.getPart6();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * One annotation covers all six fields. Each matches an element named after the field
             * and stays null when that element is absent.
             */
            @Element(required = false)
            private String part1, part2, part3, part4, part5, part6;


            /**
             * For example, an empty part1 element returns an empty string at once, without calling
             * Base64.decode.
             */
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

            public String getPart4() {
                if (TextUtils.isEmpty(part4)) {
                    return "";
                } else {
                    return Base64.decode(part4);
                }
            }

            public String getPart5() {
                if (TextUtils.isEmpty(part5)) {
                    return "";
                } else {
                    return Base64.decode(part5);
                }
            }

            public String getPart6() {
                if (TextUtils.isEmpty(part6)) {
                    return "";
                } else {
                    return Base64.decode(part6);
                }
            }
        }
    }
}
