/*
 * Stand-in for the Toastfy library (com.serkancay.toastfy), which no registry serves: only the
 * member the app calls, Toastfy.m(Context, String), which shows the text as a short Toast.
 */
package com.serkancay.toastfy;

import android.content.Context;
import android.widget.Toast;

public class Toastfy {

    private Toastfy() {
    }

    /** Shows the message as a short toast. */
    public static void m(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
