/*
 * Maps a reply with one optional part1; getTarget decodes it, splits it with Splitter.split and
 * binds the result to a list of TargetHistoryData through DataBinder.targetList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.TargetHistoryData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class TargetHistoryResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<TargetHistoryData> getTarget() {
        // An absent part1 still reaches Splitter.split, as "", so the empty case is left to
        // Splitter and DataBinder; every call decodes again.
        return DataBinder.targetList(Splitter.split(getPart1()));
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
                return (TextUtils.isEmpty(part1) ? "" : Base64.decode(part1));
            }
        }
    }
}
