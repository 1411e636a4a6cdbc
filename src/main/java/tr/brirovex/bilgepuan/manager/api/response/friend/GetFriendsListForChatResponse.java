/*
 * Converts a chat friends reply into a list of ChatFriend items. getChatFriendList decodes part1
 * through the row getter and passes it through Splitter.split and DataBinder.bindChatFriendList.
 * Nothing is cached, so each call decodes and binds again.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class GetFriendsListForChatResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<ChatFriend> getChatFriendList() {
        return DataBinder.bindChatFriendList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Optional: when <part1> is missing or empty, getPart1 returns "", and that empty text
             * still goes on to Splitter.split.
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
