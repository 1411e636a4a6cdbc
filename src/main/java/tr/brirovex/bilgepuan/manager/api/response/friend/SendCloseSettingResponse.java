/*
 * Binds a response > rows > row XML reply that carries only part1 and reports success by passing
 * its Base64-decoded text to ResponseControl. No message getter exists here.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.util.Base64;

@Root(name = "response", strict = false)
public class SendCloseSettingResponse {

    @Element(name = "rows")
    private SendCloseSettingResponse.Rows rows;


    public String getPart1() {

        return rows.row.getPart1();

    }


    public boolean isSuccess() {

        return ResponseControl.isSuccess(getPart1());

    }

    /**
     * Unlike most reply classes in this package, Rows and Row are also non-strict, so extra
     * elements inside them are ignored.
     */
    @Root(name = "rows", strict = false)
    static class Rows {

        @Element(name = "row")
        private SendCloseSettingResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Required, so a row without part1 still fails the read.
             */
            @Element
            private String part1;

            public String getPart1() {
                // Empty or null text gives "" without calling the decoder.
                if (TextUtils.isEmpty(part1)) return "";
                return Base64.decode(part1);
            }
        }
    }
}
