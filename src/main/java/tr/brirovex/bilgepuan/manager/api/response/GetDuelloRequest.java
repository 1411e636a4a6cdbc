/*
 * Reads a rows/row XML reply whose single optional part1 element carries encoded data. getPart1
 * decodes it, yielding an empty string when it is absent or empty. getDuelloList passes that
 * decoded text through Splitter.split into DataBinder.callDuelloRequestLiST.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.DuelloRequestData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetDuelloRequest {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<DuelloRequestData> getDuelloList() {
        return DataBinder.callDuelloRequestLiST(Splitter.split(getPart1()));
    }


    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Optional: when the element is missing the field stays null and getPart1 returns an
             * empty string.
             */
            @Element(required = false)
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
