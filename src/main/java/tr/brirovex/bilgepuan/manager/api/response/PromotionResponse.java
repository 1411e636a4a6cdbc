/*
 * Maps a promotion XML reply with one rows/row element and an optional part1 field into
 * PromotionItem objects. getFillList splits the decoded part1 with Splitter.split and binds the
 * pieces with DataBinder.bindPromotionDataList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.PromotionItem;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class PromotionResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }


    public List<PromotionItem> getFillList(){
        return DataBinder.bindPromotionDataList(Splitter.split(getPart1()));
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
                // A null or empty part1 short-circuits to "" before Base64.decode, so the list is
                // then built from "".
                if(TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

        }
    }

}
