/*
 * Maps a reply rooted at a response element that contains rows/row/part1, and decodes part1 with
 * the project's Base64 utility on each access. The practical solution list is built by splitting
 * that text with Splitter.split and binding it through DataBinder.bindPracticalDataList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.PracticalSolutionsData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

/**
 * strict=false makes Simple XML skip unknown elements and attributes under this root.
 */
@Root(name = "response", strict = false)
public class GetHelpDataListResponse {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<PracticalSolutionsData> getSettingsDataList() {
        return DataBinder.bindPracticalDataList(Splitter.split(getPart1()));
    }


    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Required: a missing part1 fails the read, while an empty one decodes to an empty
             * string.
             */
            @Element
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
