/*
 * Holds a reply with one optional text field in <rows><row> and exposes it only as decoded text
 * through getPart1, with no splitting or binding.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.util.Base64;

public class MyBookListenData {

    /**
     * Required, so a reply without <rows> fails to read rather than leaving this field null.
     */
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private MyBookListenData.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Optional: when <part1> is missing or empty, getPart1 returns "" without calling
             * Base64.decode.
             */
            @Element(required = false)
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
