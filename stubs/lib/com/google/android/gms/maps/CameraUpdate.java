/*
 * Plain stand-in for the Google Maps SDK (needs Google Play services, Google's servers and an API
 * key, none of which can run here): a camera move, a target and a zoom level.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
