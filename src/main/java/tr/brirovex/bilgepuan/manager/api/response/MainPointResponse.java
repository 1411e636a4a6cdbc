/*
 * Deserializes an XML reply of points with one rows/row element holding two optional fields. Each
 * getter delegates to Row, which maps null or empty text to "" and otherwise returns Base64.decode
 * of the raw value. getPointList builds MainPointData from the decoded part1 via Splitter.split
 * and DataBinder.pointData; part2 is available only as text.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.MainPointData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class MainPointResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public List<MainPointData> getPointList() {
        return DataBinder.pointData(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        /**
         * Required by default in Simple XML, so a reply without row fails to deserialize instead
         * of leaving row null for the getters.
         */
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {

            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;


            public String getPart1() {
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

        }
    }

}
