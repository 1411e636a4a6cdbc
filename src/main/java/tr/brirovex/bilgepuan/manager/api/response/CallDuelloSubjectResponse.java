/*
 * Reads a reply with one row and turns its first encoded part into CallDuelloSubjectData entries.
 * getMyBookList decodes part1 through the row getter, splits it with Splitter.split and hands the
 * pieces to DataBinder.bindCallDuelloList, redoing both steps on each call.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.CallDuelloSubjectData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class CallDuelloSubjectResponse {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }


    public List<CallDuelloSubjectData> getMyBookList() {
        return DataBinder.bindCallDuelloList(Splitter.split(getPart1()));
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

            /**
             * An absent or empty part1 gives "", which is then what Splitter.split receives from
             * getMyBookList.
             */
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
