/*
 * Turns a single-field XML reply into a list of friend requests. getFriendRequests decodes part1
 * and, when that text is non-empty, passes it through Splitter.split and
 * DataBinder.bindFriendRequestList. Empty decoded text gives a new empty ArrayList instead.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.FriendRequest;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class GetFriendRequestsResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<FriendRequest> getFriendRequests() {
        String jsonData = getPart1();
        // The check runs on the decoded text, so Splitter never sees an empty payload from this
        // method.
        if (TextUtils.isEmpty(jsonData)) {
            return new ArrayList<>();
        } else {
            return DataBinder.bindFriendRequestList(Splitter.split(jsonData));
        }
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            @Element(required = false)
            private String part1;

            /**
             * No empty check: an absent optional part1 reaches Base64.decode as null.
             */
            public String getPart1() {
                return Base64.decode(part1);
            }
        }
    }
}
