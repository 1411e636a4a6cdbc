/*
 * Turns a single-field XML reply into a list of blocked users. getBlockedUserList decodes part1
 * and checks the decoded text. Only when it is non-empty is it passed through Splitter.split and
 * DataBinder.bindBlockedUserList; otherwise a new empty ArrayList is returned.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.BlockedUser;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class GetBlockedUserListResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    public List<BlockedUser> getBlockedUserList() {
        String jsonData = getPart1();
        // The test runs on the decoded text, so an empty payload returns a fresh mutable list here
        // and Splitter is not called on empty text.
        if (TextUtils.isEmpty(jsonData)) {
            return new ArrayList<>();
        } else {
            return DataBinder.bindBlockedUserList(Splitter.split(jsonData));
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
             * This getter has no empty check and passes part1 straight to Base64.decode. part1 is
             * optional and is null when <part1> is absent. The emptiness test happens in
             * getBlockedUserList on the decoded result.
             */
            public String getPart1() {
                return Base64.decode(part1);
            }
        }
    }
}
