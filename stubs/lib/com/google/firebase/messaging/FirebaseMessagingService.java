/*
 * Plain stand-in for Firebase Cloud Messaging (com.google.firebase.messaging; the served library
 * needs Google Play services, Google's servers and AndroidX): the base of the app's push service.
 * No push server can reach this stand-in; a message is delivered by starting the service with an
 * Intent whose String extras are the message's data (for example "message"), and it is handed to
 * onMessageReceived on the main thread.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** Called when this installation gets a new token. */
    public void onNewToken(String token) {
    }

    /** Called for each message delivered to this service. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
