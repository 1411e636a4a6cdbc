/*
 * Deserializes a rows/row reply whose optional part1 element is decoded on access with the
 * project's Base64 utility, giving an empty string when absent or empty. getMyBookList turns that
 * decoded text into game title entries by passing Splitter.split's result to
 * DataBinder.bindGamesTitlesList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.GamesTitleData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetGamesResponse {

    /**
     * Required element, as is row, so getPart1 can dereference the chain without checks.
     */
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<GamesTitleData> getMyBookList() {
        return DataBinder.bindGamesTitlesList(Splitter.split(getPart1()));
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
                if (TextUtils.isEmpty(part1)) {
                    return "";
                } else {
                    return Base64.decode(part1);
                }
            }

        }
    }


}
