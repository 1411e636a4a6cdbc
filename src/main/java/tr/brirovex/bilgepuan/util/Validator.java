/*
 * Checks form input with simple length and pattern rules. Each method throws on null because it
 * calls trim, length or a matcher directly.
 */
package tr.brirovex.bilgepuan.util;

import android.util.Patterns;

import java.util.regex.Pattern;

public class Validator {


    public static boolean name(String fullname) {


        fullname = fullname.trim();
        if (fullname.length() < 3) return false;

        // Allows letters of any script plus space, period, apostrophe and hyphen; "Al" fails on
        // length, while "Ann-Marie" passes.
        if(!Pattern.matches("^[\\p{L} .'-]+$", fullname))
            return  false;

        return true;
    }

    public static boolean mail(String email) {

        email = email.trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return false;

        return true;
    }

    public static boolean phone(String phone) {

        // Not trimmed: it rejects only strings made wholly of ASCII letters, so "abc123" passes,
        // and it needs 6 to 13 characters.
        return !Pattern.matches("[a-zA-Z]+", phone) && phone.length() >= 6 && phone.length() <= 13;
    }

    public static boolean password(String password) {

        password = password.trim();

        if (password.length() < 6) return false;

        return true;
    }

}
