package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Stand-in for Projection of the Google Maps SDK (no map renderer here). The visible region is
 * that of a phone-sized view (about 1.5 map tiles wide, 1 tile high) around the camera target, so
 * each zoom step out doubles it.
 */
public final class Projection {

    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    public VisibleRegion getVisibleRegion() {
        double halfLng = 270.0 / Math.pow(2, camera.zoom);
        double halfLat = halfLng * 2 / 3;
        LatLng target = camera.target;
        return new VisibleRegion(new LatLngBounds(
                new LatLng(target.latitude - halfLat, target.longitude - halfLng),
                new LatLng(target.latitude + halfLat, target.longitude + halfLng)));
    }
}
