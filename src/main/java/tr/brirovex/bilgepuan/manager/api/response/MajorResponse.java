/*
 * Turns an XML reply with one rows/row element and four optional text fields into MajorData
 * objects. Public getPartN methods forward to Row, which returns Base64.decode of each field, or
 * "" when the field is null or empty. getMajorList runs the decoded part1 through Splitter.split
 * and DataBinder.majorData. part2 to part4 have no binding here and are read as plain decoded
 * text.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.MajorData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class MajorResponse {

    /**
     * Simple XML treats rows as required, so a successful read leaves rows set before any getter
     * dereferences rows.row.
     */
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public String getPart3() {
        return rows.row.getPart3();
    }

    public String getPart4() {
        return rows.row.getPart4();
    }

    /**
     * The list is rebuilt from part1, decoding and splitting again on every call.
     */
    public List<MajorData> getMajorList(){
        return DataBinder.majorData(Splitter.split(getPart1()));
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

            @Element(required = false)
            private String part3;

            @Element(required = false)
            private String part4;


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

            public String getPart3() {
                if(TextUtils.isEmpty(part3)) {
                    return "";
                }
                return Base64.decode(part3);
            }

            /**
             * As with the other three fields, an absent part4 element stays null after reading and
             * is reported as "".
             */
            public String getPart4() {
                if(TextUtils.isEmpty(part4)) {
                    return "";
                }
                return Base64.decode(part4);
            }

        }
    }

}
