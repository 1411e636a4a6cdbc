/*
 * Reads a rows/row XML reply with one optional part1 element, returning it decoded through the
 * project's Base64 utility or as an empty string when absent or empty. getNotificationList runs
 * the decoded text through Splitter.split and DataBinder.bindNotificationList to build the
 * notifications.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.Notification;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetNotificationsResponse {

    @Element(name = "rows")
    private Rows rows;


    public String getPart1() {
        return rows.row.getPart1();
    }


    /**
     * Decodes part1 again on each call, so asking for the list twice repeats both the decoding and
     * the binding.
     */
    public List<Notification> getNotificationList() {
        return DataBinder.bindNotificationList(Splitter.split(getPart1()));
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
