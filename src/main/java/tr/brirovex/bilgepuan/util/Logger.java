/*
 * Writes each message to the Android log at error level under one fixed tag.
 */
package tr.brirovex.bilgepuan.util;

import android.util.Log;

public class Logger {

    public static void L(String message){
        Log.e("BILGEPUAN", message);
    }

}
