package com.google.android.gms.maps.model;

/**
 * Stand-in for CameraPosition of the Google Maps SDK (no map renderer here): where the camera
 * points and its zoom, under the library's names.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
