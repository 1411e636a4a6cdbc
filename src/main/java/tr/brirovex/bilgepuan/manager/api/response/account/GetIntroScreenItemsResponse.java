/*
 * Reads a <response><rows><row> XML reply and turns its one text field into intro screen items.
 * getIntroScreenItemList passes the decoded part1 through Splitter.split and
 * DataBinder.bindIntroScreenItemList. With strict set to false on every level, extra elements in
 * the reply are ignored rather than failing the read.
 */
package tr.brirovex.bilgepuan.manager.api.response.account;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.IntroScreen;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class GetIntroScreenItemsResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<IntroScreen> getIntroScreenItemList() {
        return DataBinder.bindIntroScreenItemList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Required, so a reply lacking <part1> fails to deserialize. A null or empty value
             * makes getPart1 return "" without decoding.
             */
            @Element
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
