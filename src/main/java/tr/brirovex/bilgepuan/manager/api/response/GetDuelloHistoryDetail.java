/*
 * Deserializes a rows/row reply with two optional parts, decoding each on access and returning an
 * empty string for an absent or empty part. bindDuelloHistoryDetailDataList decodes part1 and
 * splits it with Splitter.splitLine, not the Splitter.split the sibling responses use, before
 * binding it through DataBinder.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.DuelloHistoryDetailData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetDuelloHistoryDetail {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    /**
     * Only part1 feeds the list; part2 can be reached only through getPart2.
     */
    public List<DuelloHistoryDetailData> bindDuelloHistoryDetailDataList() {
        return DataBinder.bindDuelloHistoryDetailDataList(Splitter.splitLine(getPart1()));
    }


    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Both fields are optional; a missing element stays null and reads back as an empty
             * string.
             */
            @Element(required = false)
            private String part1, part2;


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

        }
    }


}
