/*
 * Shows one location on a Google map inside a MapView, with a pin, an info window and the camera
 * at zoom 14. Callers store coordinates through setLocation or setLocationWithSnippet, and each of
 * these calls refreshMap to draw. The map itself arrives asynchronously, and onMapReady first
 * notifies the Callback and then calls refreshMap to draw whatever coordinates are stored at that
 * moment. The marker's title and snippet come from the given name and address when present,
 * otherwise from a GeocoderHelper built for the same point. The fragment forwards its lifecycle
 * events to the MapView, which needs them to start, pause and release the map.
 */
package tr.brirovex.bilgepuan.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.GeocoderHelper;
import tr.brirovex.bilgepuan.util.Logger;

public class MyLocationFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private MapView mapView;
    /**
     * Null until onMapReady delivers the map; refreshMap draws on it directly.
     */
    public GoogleMap mGoogleMap;
    /**
     * A value of 0 in either coordinate counts as no location, and refreshMap then draws nothing.
     */
    private double mLatitude;
    private double mLongitude;
    private String mName;
    private String mShortAddress;
    private Callback mCallback;

    public MyLocationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Logger.L("Fragment created");
        View rootView = inflater.inflate(R.layout.fragment_my_location, container, false);

        mapView = rootView.findViewById(R.id.mapView);
        // MapView must get onCreate with the saved state before getMapAsync is called; onMapReady
        // then runs later on the main thread.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        mGoogleMap.setOnMarkerClickListener(this);


        // The callback runs before the first refreshMap, with mGoogleMap already assigned.
        if (mCallback != null) {
            mCallback.onMapReady();
        }

        refreshMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Name and short address are left as they were, so a title and snippet from an earlier
     * setLocationWithSnippet call still apply.
     */
    public void setLocation(double latitude, double longitude) {
        Logger.L("Location is is set");
        mLatitude = latitude;
        mLongitude = longitude;
        refreshMap();
    }

    /**
     * A null or empty name or address falls back to the geocoder's values in refreshMap.
     */
    public void setLocationWithSnippet(double latitude, double longitude, String name,
                                       String shortAddress) {
        mLatitude = latitude;
        mLongitude = longitude;
        mName = name;
        mShortAddress = shortAddress;
        refreshMap();
    }

    private void refreshMap() {
        // If either coordinate is exactly 0, drawing is skipped. For example, (41.0, 0.0) shows no
        // pin and leaves the camera where it is.
        if (mLatitude != 0 && mLongitude != 0) {
            GeocoderHelper localGeocoder = new GeocoderHelper(getContext(), mLatitude, mLongitude);

            Logger.L(mLatitude + ":" + mLongitude);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(mLatitude, mLongitude))
                         .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin));

            // Title order: the given name first; else the geocoder's city name in upper case; else
            // no title.
            if (TextUtils.isEmpty(mName)) {
                if (!TextUtils.isEmpty(localGeocoder.getCityName())) {
                    markerOptions.title(localGeocoder.getCityName().toUpperCase());
                }
            } else {
                markerOptions.title(mName);
            }

            // The snippet follows the same order, using the short address.
            if (TextUtils.isEmpty(mShortAddress)) {
                if (!TextUtils.isEmpty(localGeocoder.getShortAddress())) {
                    markerOptions.snippet(localGeocoder.getShortAddress());
                }
            } else {
                markerOptions.snippet(mShortAddress);
            }

            // addMarker adds a new pin on every call without removing earlier ones, and
            // showInfoWindow opens its title and snippet at once.
            mGoogleMap.addMarker(markerOptions).showInfoWindow();

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude,
                    mLongitude), 14);

            mGoogleMap.moveCamera(cameraUpdate);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onMapReady();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default click handling, which centres the camera on the
        // marker and opens its info window.
        return false;
    }
}
