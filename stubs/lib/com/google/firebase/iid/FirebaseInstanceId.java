/*
 * Plain stand-in for Firebase Instance ID (com.google.firebase.iid; the served library needs
 * Google Play services, Google's servers and AndroidX). The token is made on the device: a random
 * UUID made on first use and kept in SharedPreferences, so it stays the same until the app's data
 * is cleared. It is delivered through a Task whose listeners run on the main thread.
 */
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseInstanceId {

    private static final String PREFS = "com.google.firebase.iid.standin";
    private static final String KEY_TOKEN = "token";

    private final Context mContext;

    private FirebaseInstanceId(Context context) {
        mContext = context;
    }

    /** The instance of the running application (found without a Context argument). */
    public static FirebaseInstanceId getInstance() {
        Application application = currentApplication();
        if (application == null) {
            throw new IllegalStateException("No application is running in this process");
        }
        return new FirebaseInstanceId(application);
    }

    /** This installation's token; made and stored on first use. */
    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (FirebaseInstanceId.class) {
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                if (!prefs.edit().putString(KEY_TOKEN, token).commit()) {
                    return Tasks.forException(new IOException("The token could not be stored"));
                }
            }
            return Tasks.forResult(new InstanceIdResult(token));
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
