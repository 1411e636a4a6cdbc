/*
 * Plain stand-in for Firebase Instance ID (com.google.firebase.iid; the served library needs
 * Google Play services, Google's servers and AndroidX): the token FirebaseInstanceId hands out.
 */
package com.google.firebase.iid;

public final class InstanceIdResult {

    private final String mToken;

    InstanceIdResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
