/*
 * Reads a rows/row XML reply with two optional parts, decoding each on access and giving an empty
 * string for an absent or empty part. The point history list comes from part2, not part1:
 * getPointHistoryDataList splits the decoded second part with Splitter.split and binds it through
 * DataBinder.bindPointDataList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.PointHistoryData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetPointHistoryRespons {

    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    /**
     * Reads part2; part1 is not used here and can be reached only through getPart1.
     */
    public List<PointHistoryData> getPointHistoryDataList() {
        return DataBinder.bindPointDataList(Splitter.split(getPart2()));
    }


    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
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
