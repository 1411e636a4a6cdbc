/*
 * Parses a response element with one optional part1 and turns its decoded text into an
 * UpdateDetail. getUpdateDetail decodes part1, returns null when it is empty, and otherwise splits
 * it with Splitter.splitLineObject and passes the pieces to DataBinder.bindUpdateDetailObject.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.UpdateDetail;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class StartResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public UpdateDetail getUpdateDetail() {
        String part1 = getPart1();
        // Because Row.getPart1 returns "" for a missing part1, this check catches both a missing
        // and an empty field; callers then get null, not an object.
        if (TextUtils.isEmpty(part1)) {
            return null;
        }

        ArrayList<String> spliterPart1 = Splitter.splitLineObject(part1);

        return DataBinder.bindUpdateDetailObject(spliterPart1);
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
