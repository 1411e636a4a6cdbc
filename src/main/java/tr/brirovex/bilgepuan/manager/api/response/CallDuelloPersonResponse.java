/*
 * Reads a reply whose single row carries two optional encoded parts. The first part is decoded,
 * cut with Splitter.split and bound into CallDuelloPersonData entries by
 * DataBinder.callDuelloPersonLiST; the second is only exposed as decoded text through getPart2.
 * Both outer getters reach through rows.row, which the required rows and row elements make
 * non-null after a successful parse.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.CallDuelloPersonData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class CallDuelloPersonResponse {
    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }
    public String getPart2() {
        return rows.row.getPart2();
    }

    public List<CallDuelloPersonData> getMyBookList() {
        return DataBinder.callDuelloPersonLiST(Splitter.split(getPart1()));
    }
    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Both parts are optional; a reply with only part1 leaves part2 null, and getPart2
             * then yields "".
             */
            @Element(required = false)
            private String part1;
            @Element(required = false)
            private String part2;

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
