/*
 * Reports true only when the trimmed text is exactly AVAILABLE; null throws.
 */
package tr.brirovex.bilgepuan.manager.api;

public class DataControl {

    public static boolean isAvailable(String control) {

        if (control.trim().equals("AVAILABLE"))
            return true;
        else
            return false;
    }

}
