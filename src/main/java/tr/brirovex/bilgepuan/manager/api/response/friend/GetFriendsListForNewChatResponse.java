/*
 * Converts a reply into a list of NewChatFriend items. getChatFriendList decodes part1 through the
 * row getter, then runs it through Splitter.split and DataBinder.bindNewChatFriendList. Every call
 * repeats the decode and the binding.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.NewChatFriend;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class GetFriendsListForNewChatResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<NewChatFriend> getChatFriendList() {
        return DataBinder.bindNewChatFriendList(Splitter.split(getPart1()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Required, unlike the optional part1 of the chat friends reply, so a reply without
             * <part1> fails to deserialize. A null or empty value yields "" from getPart1, which
             * is still split and bound.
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
