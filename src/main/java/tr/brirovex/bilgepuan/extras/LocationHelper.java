/*
 * Feeds the callback with latitude and longitude from each GPS and network provider the device
 * has. connectGoogleApi only marks the helper connected and reports it. startLocationUpdates then
 * registers one listener on the main looper, and disconnectGoogleApi removes it. mConnected and
 * mUpdating gate these calls, so updates start only after connect and are never registered twice.
 */
package tr.brirovex.bilgepuan.extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

/**
 * Device location through the platform LocationManager (GPS and network providers), with the
 * steps of a Google API client: connect, start updates, disconnect. When location is switched off,
 * the location settings screen is opened with REQUEST_CHECK_SETTINGS; the updates stay requested
 * and begin as soon as a provider is switched on.
 */
public class LocationHelper {

    public static final int REQUEST_CHECK_SETTINGS = 133;

    /**
     * Minimum time between updates for each provider; the distance threshold passed with it is 0
     * m.
     */
    private static final long UPDATE_INTERVAL_MS = 10 * 1000;

    private final Activity mActivity;
    private final LocationManager mLocationManager;
    private Callback mCallback;
    private boolean mConnected;
    private boolean mUpdating;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mCallback != null) {
                mCallback.onLocationReceived(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper(Activity activity) {
        mActivity = activity;
        mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void connectGoogleApi() {
        mConnected = true;
        if (mCallback != null) {
            mCallback.onGoogleApiConnected();
        }
    }

    public void disconnectGoogleApi() {
        // The listener is removed only when it was registered; both flags are then cleared so that
        // a later connect and start registers afresh.
        if (mUpdating) {
            mLocationManager.removeUpdates(mLocationListener);
            mUpdating = false;
        }
        mConnected = false;
    }

    /**
     * Needs the location permission (see PermissionHelper); without it the callback gets onError.
     */
    public void startLocationUpdates() {
        if (!mConnected || mUpdating) {
            return;
        }
        boolean enabled = false;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // getAllProviders lists switched-off providers too, so only providers the device
                // lacks are skipped; a device without GPS still registers the network provider.
                if (mLocationManager.getAllProviders().contains(provider)) {
                    mLocationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0,
                            mLocationListener, Looper.getMainLooper());
                    mUpdating = true;
                    // enabled ends true if either provider is on. With GPS off but network on it
                    // is true, so no settings screen opens.
                    enabled |= mLocationManager.isProviderEnabled(provider);
                }
            }
        } catch (SecurityException e) {
            // A missing permission can throw after the first provider has registered, so any
            // partial registration is undone before onError.
            mLocationManager.removeUpdates(mLocationListener);
            mUpdating = false;
            if (mCallback != null) {
                mCallback.onError();
            }
            return;
        }
        // mUpdating is false only when the device has neither provider, and onError is reported
        // then. Otherwise a provider exists but all are off, and the settings screen opens.
        if (!mUpdating) {
            if (mCallback != null) {
                mCallback.onError();
            }
        } else if (!enabled) {
            mActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CHECK_SETTINGS);
        }
    }

    public interface Callback {

        void onLocationReceived(double latitude, double longitude);

        void onError();

        void onGoogleApiConnected();
    }
}
