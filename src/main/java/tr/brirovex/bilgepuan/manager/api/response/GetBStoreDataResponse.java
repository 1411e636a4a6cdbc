/*
 * Reads a reply with one row holding two optional encoded parts and turns them into lists.
 * bStroreTitleData and bStroreTitleData1 both decode and split part1 but bind it through different
 * DataBinder methods into different types, while subTitles does the same for part2. Every list
 * method redoes the decode and split on each call, so calling both part1 methods processes the
 * same text twice.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.MainBStroreTitleData;
import tr.brirovex.bilgepuan.manager.api.model.MainPointData;
import tr.brirovex.bilgepuan.manager.api.model.SubTitle;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetBStoreDataResponse {

    @Element(name = "rows")
    private GetBStoreDataResponse.Rows rows;
    public String getPart1() {
        return rows.row.getPart1();
    }
    public String getPart2() {
        return rows.row.getPart2();
    }
    public List<MainBStroreTitleData> bStroreTitleData(){
        return DataBinder.bStoreTitleList(Splitter.split(getPart1()));
    }
    /**
     * Same input as bStroreTitleData, bound instead by DataBinder.bStoreTitleList1 into
     * MainPointData entries.
     */
    public List<MainPointData> bStroreTitleData1(){
        return DataBinder.bStoreTitleList1(Splitter.split(getPart1()));
    }

    public List<SubTitle> subTitles(){
        return DataBinder.subTitles(Splitter.split(getPart2()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private GetBStoreDataResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element(required = false)
            private String part1;
            /**
             * Optional like part1; when absent, subTitles splits "".
             */
            @Element(required = false)
            private String part2;
            /**
             * Returns "" for null or empty, skipping the decode.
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
