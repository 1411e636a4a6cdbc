/*
 * Reads one optional encoded field from the single row of the reply and turns it into agenda
 * entries. getMyBookList decodes part1, splits the text with Splitter.split and passes the pieces
 * to DataBinder.agendaList; no result is cached, so each call repeats both steps.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.AgendaData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class AgendaDetailResponse {
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<AgendaData> getMyBookList() {
        return DataBinder.agendaList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Optional: when the element is absent the field stays null, and getPart1 turns that
             * into "" before any splitting.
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
