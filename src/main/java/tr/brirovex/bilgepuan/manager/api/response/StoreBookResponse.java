/*
 * Reads a two-part reply and builds two lists from it: getPointList turns decoded part1 into
 * MainPointData entries and getSlider turns decoded part2 into SliderData entries. Each list
 * method decodes its part, splits it with Splitter.split into a list of string lists, and hands
 * that to DataBinder; nothing is cached, so every call repeats the whole chain.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.MainPointData;
import tr.brirovex.bilgepuan.manager.api.model.SliderData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class StoreBookResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    /**
     * The parts cross over: the slider comes from part2 and the point list from part1, not the
     * other way round.
     */
    public List<SliderData> getSlider() {
        ArrayList<ArrayList<String>> sliderEncode = Splitter.split(getPart2());
        return DataBinder.sliderList(sliderEncode);
    }

    public List<MainPointData> getPointList() {
        ArrayList<ArrayList<String>> pointDecode = Splitter.split(getPart1());
        return DataBinder.pointData(pointDecode);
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

            public String getPart1() {
                return (TextUtils.isEmpty(part1) ? "" : Base64.decode(part1));
            }

            public String getPart2() {
                return (TextUtils.isEmpty(part2) ? "" : Base64.decode(part2));
            }
        }
    }
}
