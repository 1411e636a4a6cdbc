/*
 * Converts between Base64 text and UTF-8 strings using the platform android.util.Base64 codec with
 * DEFAULT flags. Empty or null input gives "" in every method that takes a String. A charset
 * failure is printed and leaves "".
 */
package tr.brirovex.bilgepuan.util;

import android.text.TextUtils;

public class Base64 {

    public static String decode(String string) {

        String result = "";

        // Null or empty input returns "" before the platform decoder is reached.
        if (TextUtils.isEmpty(string)) {
            return result;
        }

        // This call is outside the try, so malformed Base64 makes the platform decoder throw
        // IllegalArgumentException to the caller.
        byte[] byteArray = android.util.Base64.decode(
                string,
                android.util.Base64.DEFAULT
        );

        try {
            result = new String(byteArray, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public static String encode(String string) {
        if (TextUtils.isEmpty(string)) return "";

        // Leading and trailing spaces are removed before encoding, so encode("  hi ") and
        // encode("hi") both give "aGk=".
        string = string.trim();
        String result = "";

        try {
            byte[] byteArray = string.getBytes("UTF-8");
            result = android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // DEFAULT encoding ends with a newline, which trim removes; line breaks inside long output
        // remain.
        return result.trim();
    }

    public static String encode(int number) {

        // The decimal text is encoded, so 42 becomes "42" and then "NDI="; a negative number keeps
        // its minus sign.
        String numberString = number+"";

        String result = "";

        try {
            byte[] byteArray = numberString.getBytes("UTF-8");
            result = android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.trim();
    }

}
