/*
 * Checks for and requests the fine and coarse location permissions together.
 */
package tr.brirovex.bilgepuan.extras;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Location permission checks and requests. The request's answer comes to the activity's
 * onRequestPermissionsResult with the code 132.
 */
public class PermissionHelper {

    public static final int REQUEST_LOCATION_PERMISSIONS = 132;

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static boolean isLocationPermissionsGranted(Context context) {
        // Returns false as soon as either permission is missing, so true means both fine and
        // coarse are granted.
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestLocationPermissions(Activity activity) {
        // Asks for both in one request; the result's arrays follow the order of
        // LOCATION_PERMISSIONS, fine first.
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSIONS);
    }
}
