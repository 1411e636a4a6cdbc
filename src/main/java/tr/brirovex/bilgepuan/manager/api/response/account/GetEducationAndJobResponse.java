/*
 * Maps an XML reply with a single <rows><row> onto two typed lists. Each public getter reaches
 * that one row, where the field text goes through Base64.decode. The result then goes through
 * Splitter.split and into a DataBinder method: part1 yields the education list and part2 the job
 * list. Nothing is cached, so every call decodes and binds again.
 */
package tr.brirovex.bilgepuan.manager.api.response.account;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.EducationStatusData;
import tr.brirovex.bilgepuan.manager.api.model.JobStatusData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetEducationAndJobResponse {

    /**
     * Required element: reading fails when <rows> is missing rather than leaving this field null.
     */
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public String getPart2() {
        return this.rows.row.getPart2();
    }

    public List<EducationStatusData> getEducationItemList() {
        return DataBinder.bindEducationStatusList(Splitter.split(getPart1()));
    }

    public List<JobStatusData> getJobItemList() {
        return DataBinder.bindJobStatusList(Splitter.split(getPart2()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element
            private String part1;
            @Element
            private String part2;

            /**
             * An absent or empty part1 gives an empty string without calling Base64.decode. The
             * same rule holds for part2 below.
             */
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
