/*
 * Maps a publisher-list XML reply with one rows/row element into PublishersData objects.
 * getMyBookList splits the decoded part1 with Splitter.split and binds the pieces with
 * DataBinder.publisherList.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.PublishersData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class PublishersResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<PublishersData> getMyBookList(){
        return DataBinder.publisherList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        /**
         * The row element is read into MyBookDataResponse's Row type, so getPart1 relies on that
         * class's null-or-empty check and its Base64.decode call.
         */
        @Element(name = "row")
        private MyBookDataResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {

            @Element(required = false)
            private String part1;

            public String getPart1() {
                if(TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

        }
    }

}
