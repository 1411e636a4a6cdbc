/*
 * Maps a friend settings reply onto a list of FriendSettingData. getSettingsDataList decodes
 * part1, splits it with Splitter.split and binds the pieces through
 * DataBinder.bindFriendsSettingsDataList. Unlike the blocked user and friend request replies, it
 * does not return early on empty text.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.FriendSettingData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class GetFriendSettingsDataListResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<FriendSettingData> getSettingsDataList() {
        return DataBinder.bindFriendsSettingsDataList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Required: a reply lacking <part1> fails to deserialize. A null or empty value makes
             * getPart1 return "" without decoding.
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
