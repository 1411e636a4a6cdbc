/*
 * Reads an XML reply with one rows/row element carrying three optional text fields and turns part1
 * into a list of SliderData. getPart1 to getPart3 forward to Row, which returns "" for a missing
 * or empty field and otherwise the Base64.decode result. getEkatologList splits the decoded part1
 * with Splitter.split and passes the pieces to DataBinder.ekatologSliderList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.SliderData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class MagazineResponse {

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
     * Only part1 feeds the list; part2 and part3 are exposed solely as decoded text.
     */
    public List<SliderData> getEkatologList(){
        return DataBinder.ekatologSliderList(Splitter.split(getPart1()));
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

            @Element(required = false)
            private String part3;


            public String getPart1() {
                // Null and empty text both stop here, so the decoder never sees an empty value.
                if(TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

            public String getPart2() {
                if(TextUtils.isEmpty(part2)) {
                    return "";
                }
                return Base64.decode(part2);
            }

            public String getPart3() {
                if(TextUtils.isEmpty(part3)) {
                    return "";
                }
                return Base64.decode(part3);
            }

        }
    }

}
