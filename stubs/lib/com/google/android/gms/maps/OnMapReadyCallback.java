/*
 * Plain stand-in for the Google Maps SDK (needs Google Play services, Google's servers and an API
 * key, none of which can run here): the callback MapView.getMapAsync delivers its map to.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
