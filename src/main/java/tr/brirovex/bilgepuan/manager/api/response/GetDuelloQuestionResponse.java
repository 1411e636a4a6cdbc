/*
 * Maps a rows/row XML reply holding six optional parts and exposes each as a decoded string. It
 * does no list binding of its own, so callers interpret the parts themselves. Every outer getter
 * forwards to the matching Row getter, which returns an empty string for a null or empty field and
 * otherwise the result of the project's Base64.decode. Decoding repeats on each call because the
 * decoded value is not stored.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class GetDuelloQuestionResponse {
    /**
     * Required, so a reply without rows, or without the row inside it, fails to deserialize rather
     * than leaving these delegations to hit null.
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
             * One annotation covers all six fields. Each binds to the element with its own name,
             * for example part4 to a part4 element, and may be absent.
             */
            @Element(required = false)
            private String part1, part2, part3, part4, part5, part6;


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
