/*
 * Maps an XML reply shaped as rows/row with six optional part elements. Each part is exposed as a
 * string run through the project's Base64.decode, and an absent or empty part comes back as an
 * empty string. The outer getters delegate straight to the nested Row and decode again on every
 * call, since nothing is cached. getMyBookList feeds the decoded first part through Splitter.split
 * and then DataBinder.basketList to build the basket entries.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.BasketProductDetail;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetCartResponse {

    /**
     * Required element, so Simple XML fails the read if rows is missing. A successfully read
     * instance therefore has both rows and its row set, which the getters rely on without null
     * checks.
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

    /**
     * Uses only part1; the other five parts play no role in the list.
     */
    public List<BasketProductDetail> getMyBookList() {
        return DataBinder.basketList(Splitter.split(getPart1()));
    }


    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * The annotation covers all six fields, and each is matched to an element of the same
             * name. required=false leaves an absent one null, which the getters turn into an empty
             * string.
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
