/*
 * Plain stand-in for Firebase Cloud Messaging (com.google.firebase.messaging; the served library
 * needs Google Play services, Google's servers and AndroidX): one push message, its data payload
 * as a map of strings.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> mData = new HashMap<>();

    /** A message whose data payload is the String values of the bundle. */
    public RemoteMessage(Bundle data) {
        if (data != null) {
            for (String key : data.keySet()) {
                String value = data.getString(key);
                if (value != null) {
                    mData.put(key, value);
                }
            }
        }
    }

    public Map<String, String> getData() {
        return mData;
    }
}
