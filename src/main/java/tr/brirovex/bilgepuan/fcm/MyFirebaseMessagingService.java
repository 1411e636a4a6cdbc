/*
 * Receives push messages, reads a JSON payload from the "message" data field, and routes its body
 * by a "[#]"-separated type tag. Every body that was read is broadcast inside the app. A chat body
 * goes to the open conversation screen when its chat id matches Constants.SELECTED_CHAT_ID;
 * otherwise it goes to the chat list and a system notification. Other bodies become a general
 * notification that opens NotificationsActivity. Both notification builders share one channel and
 * one notification id, so each new notification replaces the one shown before.
 */
package tr.brirovex.bilgepuan.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import tr.brirovex.bilgepuan.App;
import tr.brirovex.bilgepuan.Constants;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.NotificationsActivity;
import tr.brirovex.bilgepuan.activities.friends.ConversationsActivity;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;
import tr.brirovex.bilgepuan.util.Base64;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    public static final int NOTIFICATION_ID = 84628;
    public static final String CHANNEL = "bilge_puan";

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The payload is read from the data map; "message" must hold a JSON string with title,
        // body, sound and click_action keys.
        String message = remoteMessage.getData().get("message");
        String getNotification = "";
        // Only body is kept; the other getString calls check that their keys exist and throw
        // JSONException if one is missing.
        try {
            JSONObject object = new JSONObject(message);
            object.getString("title");
            String notification = object.getString("body");
            getNotification = notification;
            object.getString("sound");
            object.getString("click_action");

        } catch (JSONException e) {
            e.printStackTrace();
            // If the failure came before body was read, the message is dropped. If body was read
            // but a later key is missing, processing goes on with that body.
            if (getNotification.isEmpty()) {
                return;
            }
        }
        // Sent for every message whose body was read.
        Intent intent = new Intent("bilgepuan_main");
        intent.setPackage(getPackageName());
        intent.putExtra("message", getNotification);
        sendBroadcast(intent);
        // The body is fields joined by "[#]", with field 0 as the type, e.g.
        // "chat[#]A[#]B[#]C[#]hi" splits into five parts with "chat" first. Chat and friend bodies
        // need at least two fields.
        String data[] = getNotification.split("\\[#\\]");
        if (data[0].contentEquals("chat")) {
            // Field 1 is decoded and compared with the open chat id. On a match, the open
            // conversation is updated by broadcast and no notification is shown. Both chat
            // broadcasts carry the raw JSON string, not the split body.
            if (Constants.SELECTED_CHAT_ID.contentEquals(Base64.decode(data[1]))) {
                Intent intentChat = new Intent("bilgepuan_conversation");
                intentChat.setPackage(getPackageName());
                intentChat.putExtra("message", message);
                sendBroadcast(intentChat);
            } else {
                Intent intentChat = new Intent("bilgepuan_chat");
                intentChat.setPackage(getPackageName());
                intentChat.putExtra("message", message);
                sendBroadcast(intentChat);
                showChatNotification(getNotification);
            }
        } else if (data[0].contentEquals("friend")) {
            // Friend messages show only the text in field 1, without the type tag.
            generateNotification(data[1]);
        } else {
            generateNotification(getNotification);
        }
    }

    /**
     * Expects at least five "[#]" fields: 1 the partner id, 2 the name, 3 the photo, 4 the message
     * text. Fields 1 to 3 pass through Base64.decode, while field 4 is shown as it arrives.
     */
    private void showChatNotification(String data) {
        CharSequence name = getString(R.string.app_name);
        String[] messages = data.split("\\[#\\]");

        Intent resultIntent = new Intent(this, ConversationsActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The tapped notification opens ConversationsActivity with loose extras and a ChatFriend
        // built from the same fields. The photo extra is passed undecoded, while the ChatFriend
        // gets the decoded photo.
        resultIntent.putExtra("title", Base64.decode(messages[2]));
        resultIntent.putExtra("receiver", Base64.decode(messages[1]));
        resultIntent.putExtra("user_id", ((App) getApplication()).getPreferencesHelper().getUser().getId());
        resultIntent.putExtra("photo", messages[3]);
        ChatFriend chatFriend = new ChatFriend();
        chatFriend.setBadgeCount(0);
        chatFriend.setPhoto(Base64.decode(messages[3]));
        chatFriend.setLastMessage("");
        // Integer.parseInt throws NumberFormatException if the decoded id is not a whole number,
        // which ends this method before any notification is posted.
        chatFriend.setId(Integer.parseInt(Base64.decode(messages[1])));
        chatFriend.setName(Base64.decode(messages[2]));
        resultIntent.putExtra(ConversationsActivity.EXTRA_FRIEND, chatFriend);

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent per target activity, and
        // its extras are replaced by those of the latest message.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder;
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(icon)
                .setSound(alarmSound)
                .setContentTitle(Base64.decode(messages[2]))
                .setContentText(messages[4])
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messages[4]));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O onward. Creating one with an id that already exists
        // is allowed, so this runs before every notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT);
            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setSound(alarmSound, att);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Posts a notification titled with the app name whose text is data. Tapping it opens
     * NotificationsActivity with that text and call_type "0".
     */
    private void generateNotification(String data) {
        CharSequence name = getString(R.string.app_name);

        Intent resultIntent = new Intent(this, NotificationsActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.putExtra("message", data);
        resultIntent.putExtra("call_type", "0");
        // addFlags adds CLEAR_TOP to the flags set above rather than replacing them.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder;

        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL);

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

        notificationBuilder.setLargeIcon(icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(data);

        notificationBuilder.setAutoCancel(true).setSound(alarmSound)
                .setContentIntent(resultPendingIntent);

        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(data));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT);
            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setSound(alarmSound, att);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

    }

}
