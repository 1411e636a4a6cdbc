/*
 * Reads a detail reply as one row with five encoded parts, where part1 is required and the rest
 * are optional. Each getter decodes its part on demand through Base64.decode. Only part1 feeds a
 * list, via Splitter.split and DataBinder.examDetailList into ExamHistoryData entries; parts two
 * to five are exposed as decoded text. All outer getters reach through rows.row, which the
 * required rows and row elements make non-null once parsing succeeds.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.ExamHistoryData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class ExamDetailResponse {
    @Element(name = "rows")
    private ExamDetailResponse.Rows rows;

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

    public String getPart5() {
        return rows.row.getPart5();
    }

    /**
     * Runs the decode, split and bind chain on every call; nothing is stored between calls.
     */
    public List<ExamHistoryData> getMyBookList() {
        return DataBinder.examDetailList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private ExamDetailResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Required: a row without part1 makes the whole parse fail, while a missing part2 to
             * part5 only leaves that field null.
             */
            @Element
            private String part1;

            @Element(required = false)
            private String part2;
            @Element(required = false)
            private String part3;
            @Element(required = false)
            private String part4;
            @Element(required = false)
            private String part5;


            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                } else {
                    return Base64.decode(part1);
                }
            }

            /**
             * For an optional part left null by the parser, TextUtils.isEmpty returns true and the
             * getter gives "" rather than null.
             */
            public String getPart2() {
                if (TextUtils.isEmpty(part2)) {
                    return "";
                } else {
                    return Base64.decode(part2);
                }
            }
            public String getPart3() {
                if (TextUtils.isEmpty(part3)) {
                    return "";
                } else {
                    return Base64.decode(part3);
                }
            }
            public String getPart4() {
                if (TextUtils.isEmpty(part4)) {
                    return "";
                } else {
                    return Base64.decode(part4);
                }
            }
            public String getPart5() {
                if (TextUtils.isEmpty(part5)) {
                    return "";
                } else {
                    return Base64.decode(part5);
                }
            }


        }
    }
}
