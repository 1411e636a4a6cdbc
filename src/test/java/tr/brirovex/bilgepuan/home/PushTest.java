/*
 * Feeds push messages to the messaging service and checks the notification it posts, the screen
 * that notification opens and the broadcasts the app sends. The push helper wraps the body in the
 * JSON the service reads from the "message" extra, starts the service once and returns what is
 * posted under its notification id. A chat body is "chat[#]" followed by the Base64 sender id,
 * name and avatar URL, then the plain text; "friend[#]" bodies and bodies without a prefix both
 * lead to the notifications screen. The static selected-chat id decides whether a chat message
 * posts a notification or goes only to the open conversation.
 */
package tr.brirovex.bilgepuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.Constants;
import tr.brirovex.bilgepuan.activities.NotificationsActivity;
import tr.brirovex.bilgepuan.activities.friends.ChatActivity;
import tr.brirovex.bilgepuan.activities.friends.ConversationsActivity;
import tr.brirovex.bilgepuan.fcm.MyFirebaseMessagingService;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;
import tr.brirovex.bilgepuan.util.Base64;

/** Push messages become notifications and in-app broadcasts. */
public class PushTest extends BaseAppTest {

    /** Delivers a push message whose data "message" is the JSON the server sends. */
    private static Notification push(String body) throws Exception {
        JSONObject message = new JSONObject().put("title", "BilgePuan").put("body", body)
                .put("sound", "default").put("click_action", "OPEN");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class)
                .putExtra("message", message.toString());
        // Creates the service and runs one start command for the intent, as the system would.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Null when the service posted nothing under its notification id.
        return shadowOf(manager).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID);
    }

    private static Intent opens(Notification notification) {
        // The intent saved in the notification's PendingIntent, which is what a tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        // Every broadcast the application has sent so far, in order, reduced to its action.
        for (Intent intent : shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void chatMessageNotifiesOpensTheConversationAndReachesTheChatList() throws Exception {
        HomeTest.logIn("1");
        // ChatActivity is opened first so that a receiver for the chat broadcast is registered
        // when the push arrives.
        ChatActivity chats = Robolectric.buildActivity(ChatActivity.class).setup().get();
        Notification notification = push("chat[#]" + Base64.encode("2") + "[#]" + Base64.encode("Ayşe Demir")
                + "[#]" + Base64.encode(backend.fileUrl("avatar2.png")) + "[#]Merhaba!");

        Intent open = opens(notification);
        assertEquals(ConversationsActivity.class.getName(), open.getComponent().getClassName());
        // The conversation must open for sender 2, the id encoded in the body.
        assertEquals(2, ((ChatFriend) open.getSerializableExtra(ConversationsActivity.EXTRA_FRIEND)).getId());
        assertTrue(broadcasts().contains("bilgepuan_main"));
        Intent sent = new Intent("bilgepuan_chat").setPackage(chats.getPackageName());
        assertTrue(broadcasts().contains(sent.getAction()));
        // The chat broadcast, limited to the app's package, must have a registered receiver, which
        // the open ChatActivity provides.
        assertFalse(shadowOf((Application) RuntimeEnvironment.getApplication()).getReceiversForIntent(sent).isEmpty());
    }

    @Test
    public void friendAndGeneralMessagesOpenNotifications() throws Exception {
        HomeTest.logIn("1");
        Notification friend = push("friend[#]Ayşe sana arkadaşlık isteği gönderdi.");
        // A friend message shows the text after the prefix as the notification text.
        assertEquals("Ayşe sana arkadaşlık isteği gönderdi.", shadowOf(friend).getContentText().toString());
        assertEquals(NotificationsActivity.class.getName(), opens(friend).getComponent().getClassName());

        Notification general = push("Yeni kitaplar mağazada!");
        assertEquals("Yeni kitaplar mağazada!", shadowOf(general).getContentText().toString());
        assertEquals(NotificationsActivity.class.getName(), opens(general).getComponent().getClassName());
    }

    @Test
    public void aMessageOfTheOpenChatGoesToThatScreenWithoutANotification() throws Exception {
        HomeTest.logIn("1");
        // Selecting chat 2, the sender of the message below, makes the service skip the
        // notification.
        Constants.SELECTED_CHAT_ID = "2";
        try {
            assertNull(push("chat[#]" + Base64.encode("2") + "[#]" + Base64.encode("Ayşe Demir")
                    + "[#]" + Base64.encode(backend.fileUrl("avatar2.png")) + "[#]Nasılsın?"));
            assertTrue(broadcasts().contains("bilgepuan_conversation"));
            // The chat list broadcast must not be sent for the open conversation.
            assertFalse(broadcasts().contains("bilgepuan_chat"));
        } finally {
            // The reset sits in finally, so the static selection never carries into other tests.
            Constants.SELECTED_CHAT_ID = "";
        }
    }
}
