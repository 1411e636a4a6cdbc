/*
 * Tests rules on the friend screens that lie behind what the user sees. A profile hidden through a
 * settings switch drops out of another user's search. A blocked user's message is neither shown
 * nor stored. Cancelling a sent request that was accepted in the meantime leaves the request
 * accepted and no progress dialog showing. Each test changes the backend tables directly, logs in
 * as the user concerned and checks both the screen and the stored rows.
 */
package tr.brirovex.bilgepuan.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.friends.ConversationsActivity;
import tr.brirovex.bilgepuan.activities.friends.FindFriendsActivity;
import tr.brirovex.bilgepuan.activities.friends.FriendRequestsActivity;
import tr.brirovex.bilgepuan.activities.friends.FriendSettingsActivity;
import tr.brirovex.bilgepuan.dialog.ProgressDialog;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;

/** The rules the friend screens rest on (hidden profiles, blocks, requests gone stale). */
public class FriendsRulesTest extends FriendsTestBase {

    @Test
    public void aHiddenProfileIsNotFoundByOthers() throws Exception {
        // User 6 turns on the hide-profile switch, and the test waits until a user_settings row
        // with value "1" is saved.
        logIn("6");
        FriendSettingsActivity settings = open(FriendSettingsActivity.class);
        RecyclerView rows = settings.findViewById(R.id.rvSettings);
        waitUntil("settings", () -> rowTexts(rows, R.id.textView).contains("Profilimi gizle"));
        ((Switch) row(rows, R.id.textView, "Profilimi gizle").findViewById(R.id.Switch)).setChecked(true);
        waitUntil("saved", () -> hasRow("user_settings", "userId", "6", "value", "1"));

        logIn("5");
        FindFriendsActivity search = open(FindFriendsActivity.class);
        RecyclerView found = search.findViewById(R.id.rvFriends);
        // Ali's request to Emre waits, Elif is hidden, the guardian is no pupil.
        waitUntil("people", () -> rowTexts(found, R.id.tvName).equals(Arrays.asList("Ayşe Demir", "Zeynep Arslan")));
    }

    @Test
    public void aBlockedUserCannotWriteToWhoBlockedHim() throws Exception {
        // User 1 blocks user 2, then user 2 opens a conversation with user 1.
        backend.table("blocks").insert("userId", "1", "blockedId", "2", "date", "2026-12-05 10:00:00");
        logIn("2");
        ChatFriend ali = new ChatFriend();
        ali.setId(1);
        ali.setName("Ali Yılmaz");
        ali.setPhoto("");
        ali.setLastMessage("");
        // A ChatFriend for user 1 is passed as the screen's friend extra instead of tapping a list
        // row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationsActivity.class)
                .putExtra(ConversationsActivity.EXTRA_FRIEND, ali);
        ActivityController<ConversationsActivity> controller = Robolectric.buildActivity(ConversationsActivity.class, intent).setup();
        ConversationsActivity chat = controller.get();
        RecyclerView messages = chat.findViewById(R.id.rvConversations);
        waitUntil("messages", () -> rowTexts(messages, R.id.tvLeft).size() == 2);
        int before = backend.table("chat_messages").size();
        ((TextView) chat.findViewById(R.id.etMessage)).setText("Neden?");
        chat.findViewById(R.id.bSend).performClick();
        // The open screen polls its chat status without end; leaving it lets the send's reply be awaited.
        controller.pause().stop();
        waitForReplies();
        // The screen still shows only the two earlier messages.
        assertEquals(2, rowTexts(messages, R.id.tvLeft).size());
        assertEquals(before, backend.table("chat_messages").size());
    }

    @Test
    public void cancellingARequestAlreadyAnsweredLeavesNoProgressUp() throws Exception {
        logIn("1");
        // User 1 has one received request and, on the second tab, one sent request to user 5.
        FriendRequestsActivity screen = open(FriendRequestsActivity.class);
        waitUntil("received", () -> rowTexts(screen.findViewById(R.id.rvRequests), R.id.tvName).size() == 1);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView sent = screen.findViewById(R.id.rvRequests1);
        waitUntil("sent", () -> rowTexts(sent, R.id.tvName).equals(Collections.singletonList("Emre Çelik")));

        backend.table("friend_requests").update("toId", "5", "status", "1"); // Emre accepts meanwhile
        row(sent, R.id.tvName, "Emre Çelik").findViewById(R.id.llCancelButton).performClick();
        // The refusal is detected through the "BILGEPUAN" log tag, since the test asserts no toast
        // for it.
        waitUntil("refused", () -> ShadowLog.getLogsForTag("BILGEPUAN").stream()
                .anyMatch(log -> log.msg.equals("RESPONSE Bu istek artık beklemiyor.")));
        // The progress dialog's single instance is no longer added after the refused cancel.
        assertFalse(ProgressDialog.instance().isAdded());
        // The request keeps the accepted status "1".
        assertTrue(hasRow("friend_requests", "toId", "5", "status", "1"));
    }
}
