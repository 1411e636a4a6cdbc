/*
 * Maps a friendship settings reply onto a list of FriendshipSettings. getFriendshipSettingsList
 * decodes part1 through the row getter and passes it through Splitter.split and
 * DataBinder.bindFriendshipSettingsList. There is no empty-text shortcut, so an empty payload is
 * still split and bound.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.FriendshipSettings;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class GetFriendshipSettingsDataListResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<FriendshipSettings> getFriendshipSettingsList() {
        return DataBinder.bindFriendshipSettingsList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Required, so a reply without <part1> fails to deserialize. A null or empty value
             * makes getPart1 return "" without calling Base64.decode.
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
