/*
 * Reads a friends list reply whose single row holds three optional fields: part1 is the friend
 * payload, and part2 and part3 hold whole numbers as text. getFriendList decodes part1 and binds
 * it through Splitter.split and DataBinder.bindFriendList. getFriendRequests and getIsCloseProfile
 * parse part2 and part3 into ints. Every getter decodes afresh from the stored fields, so each int
 * getter decodes its field twice per call.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.Friend;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class GetFriendsDataListResponse {

    @Element(name = "rows")
    private GetFriendsDataListResponse.Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public String getPart2() {
        return this.rows.row.getPart2();
    }

    public String getPart3() {
        return this.rows.row.getPart3();
    }

    public List<Friend> getFriendList() {
        return DataBinder.bindFriendList(Splitter.split(getPart1()));
    }

    /**
     * An absent or empty part2 (the row getter then yields an empty string) counts as 0. Any other
     * non-integer text throws NumberFormatException.
     */
    public int getFriendRequests() {
        // For example, a part2 that decodes to "4" gives 4. A decoded " 4" with a leading space
        // throws, since Integer.parseInt does not trim.
        return TextUtils.isEmpty(getPart2()) ? 0 : Integer.parseInt(getPart2());
    }

    /**
     * Same rule as getFriendRequests, applied to part3: absent or empty gives 0, a decoded "1"
     * gives 1, and non-integer text throws NumberFormatException.
     */
    public int getIsCloseProfile() {
        return TextUtils.isEmpty(getPart3()) ? 0 : Integer.parseInt(getPart3());
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private GetFriendsDataListResponse.Rows.Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * All three parts are optional, so a reply with only some of them still reads. Each
             * missing one leaves its field null, which the row getters turn into "".
             */
            @Element(required = false)
            private String part1;
            @Element(required = false)
            private String part2;
            @Element(required = false)
            private String part3;

            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                } else {
                    return Base64.decode(part1);
                }
            }

            public String getPart2() {
                if (TextUtils.isEmpty(part2)) {
                    return "";
                } else {
                    return Base64.decode(part2);
                }
            }

            public String getPart3() {
                if (TextUtils.isEmpty(part3)) {
                    return "";
                } else {
                    return Base64.decode(part3);
                }
            }
        }
    }
}
