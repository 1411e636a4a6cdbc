/*
 * Tests the chat screens for user 1 and user 2 using FriendsTestBase helpers. Tests add rows to
 * the backend tables, then log in and reach the conversation list through the home screen's left
 * menu. They read the laid-out message rows as text, marked by side. One test follows a
 * conversation through sending, a timed refresh while open, and no further refresh after it
 * closes. It then switches user to check the other side of the same conversation.
 */
package tr.brirovex.bilgepuan.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.friends.ChatActivity;
import tr.brirovex.bilgepuan.activities.friends.ConversationsActivity;
import tr.brirovex.bilgepuan.activities.friends.FriendListForChatActivity;

/** The conversation list, a new chat, and a conversation. */
public class ChatTest extends FriendsTestBase {

    /** The conversation list as a user opens it: home screen, left menu, "Mesajlar". */
    private static ChatActivity openChats() throws InterruptedException {
        // Starts from the home screen so the left menu's "Mesajlar" row is the one that opens the
        // list.
        MainActivity home = home();
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        waitUntil("left menu", () -> rowTexts(menu, R.id.tvName).contains("Mesajlar"));
        row(menu, R.id.tvName, "Mesajlar").findViewById(R.id.row).performClick();
        // next returns the screen the home screen started, expected to be ChatActivity.
        return next(home, ChatActivity.class);
    }

    /** The texts of the shown side (left: theirs, right: mine) of each message row. */
    private static String messages(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        rowTexts(list, R.id.tvLeft);
        // Walks only the rows currently laid out, prefixing "< " for the other user's messages and
        // "> " for one's own.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The side is decided by whether the left bubble is visible in that row.
            boolean left = row.findViewById(R.id.llLeftMessage).getVisibility() == View.VISIBLE;
            texts.append(left ? "< " : "> ")
                    .append(((TextView) row.findViewById(left ? R.id.tvLeft : R.id.tvRight)).getText()).append('\n');
        }
        return texts.toString();
    }

    @Test
    public void conversationsShowLastMessageAndUnreadAndANewChatIsPickedFromFriends() throws Exception {
        // The friendship is stored in both directions, so user 6 appears in user 1's friend
        // picker.
        backend.table("friends").insert("userId", "1", "friendId", "6", "date", "2026-12-05 10:00:00");
        backend.table("friends").insert("userId", "6", "friendId", "1", "date", "2026-12-05 10:00:00");
        logIn("1");
        ChatActivity chats = openChats();
        RecyclerView list = chats.findViewById(R.id.rvFriends);
        // Only one conversation exists, with one unread message shown in its badge.
        waitUntil("conversations", () -> rowTexts(list, R.id.tvName).equals(Collections.singletonList("Ayşe Demir")));
        assertEquals("Selam Ali, nasılsın?", rowTexts(list, R.id.tvLastMessage).get(0));
        assertEquals("1", rowTexts(list, R.id.tvBadgeCount).get(0));

        // ibList opens the friend picker for a new chat.
        chats.findViewById(R.id.ibList).performClick();
        FriendListForChatActivity pick = next(chats, FriendListForChatActivity.class);
        RecyclerView friends = pick.findViewById(R.id.rvFriends);
        waitUntil("friends", () -> rowTexts(friends, R.id.tvName).equals(Arrays.asList("Ayşe Demir", "Elif Şahin")));
        ((TextView) pick.findViewById(R.id.etSearch)).setText("eli");
        // Typing "eli" into the search box filters the two friends down to one.
        waitUntil("filtered", () -> rowTexts(friends, R.id.tvName).equals(Collections.singletonList("Elif Şahin")));

        // Picking a friend opens the conversation with that friend's name at the top.
        row(friends, R.id.tvName, "Elif Şahin").findViewById(R.id.llRootButton).performClick();
        ConversationsActivity chat = next(pick, ConversationsActivity.class);
        assertEquals("Elif Şahin", ((TextView) chat.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aMessageWithADateInAnotherFormShowsThatDate() throws Exception {
        backend.table("chat_messages").insert("id", "10", "senderId", "2", "receiverId", "1", "text", "Ben de iyiyim.",
                "date", "17.12.2026 12:00", "read", "0");
        logIn("1");
        ChatActivity chats = openChats();
        RecyclerView list = chats.findViewById(R.id.rvFriends);
        waitUntil("conversations", () -> rowTexts(list, R.id.tvName).size() == 1);
        row(list, R.id.tvName, "Ayşe Demir").findViewById(R.id.llRootButton).performClick();
        RecyclerView messages = next(chats, ConversationsActivity.class).findViewById(R.id.rvConversations);
        waitUntil("messages", () -> messages(messages).endsWith("< Ben de iyiyim.\n"));
        // Row 2 is the third message, after the two seeded ones, and it shows the date exactly as
        // stored.
        assertEquals("17.12.2026 12:00", rowTexts(messages, R.id.tvLeftDate).get(2));
    }

    @Test
    public void conversationRefreshesWhileOpenSendsAndStopsWhenClosed() throws Exception {
        logIn("1");
        ChatActivity chats = openChats();
        RecyclerView list = chats.findViewById(R.id.rvFriends);
        waitUntil("conversations", () -> rowTexts(list, R.id.tvName).size() == 1);
        row(list, R.id.tvName, "Ayşe Demir").findViewById(R.id.llRootButton).performClick();
        // Keeping the controller lets the test drive the screen's lifecycle down to destroy later.
        ActivityController<ConversationsActivity> controller = nextController(chats, ConversationsActivity.class).setup();
        ConversationsActivity chat = controller.get();
        RecyclerView messages = chat.findViewById(R.id.rvConversations);
        waitUntil("messages", () -> messages(messages).equals("> Merhaba Ayşe!\n< Selam Ali, nasılsın?\n"));
        // Opening the conversation marks user 2's message to user 1 as read.
        assertTrue(hasRow("chat_messages", "senderId", "2", "receiverId", "1", "read", "1"));

        ((TextView) chat.findViewById(R.id.etMessage)).setText("İyiyim, sen?");
        chat.findViewById(R.id.bSend).performClick();
        // The sent message is expected as the last row, on the user's own side.
        waitUntil("sent", () -> messages(messages).endsWith("> İyiyim, sen?\n"));

        // Ayşe answers; the open screen shows it at its next refresh.
        synchronized (backend) {
            backend.table("chat_messages").insert("id", "10", "senderId", "2", "receiverId", "1", "text", "Ben de iyiyim.",
                    "date", "2026-12-17 12:00:00", "read", "0");
        }
        // Six seconds of main-looper time lets the open screen's refresh run once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitUntil("refreshed", () -> messages(messages).endsWith("< Ben de iyiyim.\n"));

        chat.findViewById(R.id.layBack).performClick();
        controller.pause().stop().destroy();
        // Requests sent before the close end first; then the refresh's ticks would be due.
        waitForReplies();
        synchronized (backend) {
            backend.table("chat_messages").insert("id", "11", "senderId", "2", "receiverId", "1", "text", "Görüşürüz!",
                    "date", "2026-12-17 12:01:00", "read", "0");
        }
        // Three more seconds would be when a refresh would run if it were still scheduled after
        // destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForReplies();
        // Message 11 still unread shows that no refresh fetched it after the screen closed.
        assertTrue("no refresh after the screen closed", hasRow("chat_messages", "id", "11", "read", "0"));

        // Ayşe sees Ali's message, unread, in her conversation with him.
        logIn("2");
        ChatActivity ayses = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RecyclerView hers = ayses.findViewById(R.id.rvFriends);
        // User 2 has two conversations, and the one with user 1 comes first.
        waitUntil("Ayşe's conversations", () -> rowTexts(hers, R.id.tvName).equals(Arrays.asList("Ali Yılmaz", "Elif Şahin")));
        // The unread badge counts user 1's newly sent message.
        assertEquals("1", rowTexts(hers, R.id.tvBadgeCount).get(0));
        row(hers, R.id.tvName, "Ali Yılmaz").findViewById(R.id.llRootButton).performClick();
        RecyclerView withAli = next(ayses, ConversationsActivity.class).findViewById(R.id.rvConversations);
        // Seen from user 2's side, the sides swap: user 1's message shows on the left, user 2's
        // own on the right.
        waitUntil("Ayşe's view", () -> messages(withAli).contains("< İyiyim, sen?\n> Ben de iyiyim.\n> Görüşürüz!\n"));
    }
}
