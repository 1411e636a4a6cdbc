/*
 * Matches trimmed server status text against fixed words, case-sensitively; a null argument throws
 * NullPointerException from trim.
 */
package tr.brirovex.bilgepuan.manager.api;

public class ResponseControl {

    /**
     * True only for OK after trimming, so " OK " passes and "ok" does not.
     */
    public static boolean isSuccess(String control) {

        if (control.trim().equals("OK"))
            return true;
        else
            return false;
    }

    public static boolean isActive(String control) {

        if (control.trim().equals("ACTIVE"))
            return true;
        else
            return false;
    }

}
