/*
 * Reads one optional encoded field from the reply's single row and binds it into AddresData
 * entries. getAddressList decodes part1, splits it with Splitter.split and hands the pieces to
 * DataBinder.addressDataList, with the whole chain rerun on each call.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.AddresData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetAddressResponse {

    @Element(name = "rows")
    private GetAddressResponse.Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public List<AddresData> getAddressList() {
        return DataBinder.addressDataList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private GetAddressResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Optional: a row with no part1 still parses, and getPart1 then returns "" without
             * calling Base64.decode.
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
