/*
 * Places markers on the inherited mGoogleMap and moves the camera. One method puts a single marker
 * at given latitude and longitude strings; the other puts one marker per ContactData item. Both
 * first clear the map and the marker list, then zoom to level 13 on the point held in bir and iki.
 * mGoogleMap must be set before either is called.
 */
package tr.brirovex.bilgepuan.fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.menu.ContactData;

public class MapFragment extends MyLocationFragment {

    public interface Callback {

    }
    private List<Marker> mMarkers;

    private Callback mCallback;
    String bir,iki;

    /**
     * The text coordinates go through Double.parseDouble, so null throws NullPointerException and
     * non-numeric text throws NumberFormatException. The loop runs once with i at 0, so the info
     * window of the single marker opens.
     */
    public void addMarkersToMap(String lat, String lon) {
        // Clear any existing markers
        mMarkers = new ArrayList<>();
        mGoogleMap.clear();

        for (int i = 0; i < 1; i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            bir = lat;
            iki = lon;

            markerOptions.position(
                    new LatLng(Double.parseDouble(bir), Double.parseDouble(iki)));

            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map1));

            Marker marker = mGoogleMap.addMarker(markerOptions);

            if (i == 0) {
                marker.showInfoWindow();
            }

            mMarkers.add(marker);
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Marker marker : mMarkers) {
            builder.include(marker.getPosition());
        }

        // Move camera to markers
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(Double.parseDouble(bir), Double.parseDouble(iki)), 13));
    }

    /**
     * Each item's name becomes the marker title, its city the snippet, and the item itself the
     * tag. bir and iki are overwritten on each pass, so the camera centres on the last item; with
     * three items it lands on the third. Only the first marker's info window opens.
     */
    public void addMarkersToMap1(List<ContactData> MyData) {
        // Clear any existing markers
        mMarkers = new ArrayList<>();
        mGoogleMap.clear();

        for (int i = 0; i < MyData.size(); i++) {
            ContactData data = MyData.get(i);

            MarkerOptions markerOptions = new MarkerOptions();
            bir = data.getLat();
            iki = data.getLng();
            markerOptions.position(
                    new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng())));

            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map1));

            markerOptions.title(data.getName());
            markerOptions.snippet(data.getCity());

            Marker marker = mGoogleMap.addMarker(markerOptions);
            marker.setTag(data);
            if (i == 0) {
                marker.showInfoWindow();
            }

            mMarkers.add(marker);
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Marker marker : mMarkers) {
            builder.include(marker.getPosition());
        }

        // Move camera to the last marker
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(Double.parseDouble(bir), Double.parseDouble(iki)), 13));
    }

    /**
     * Returning false lets the map run its default click handling, which centres on the marker and
     * opens its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Callback callback = mCallback;


        return false;
    }
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
