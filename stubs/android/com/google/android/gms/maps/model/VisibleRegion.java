package com.google.android.gms.maps.model;

/**
 * Stand-in for VisibleRegion of the Google Maps SDK (no map renderer here). Only the members the
 * app calls, under the library's names.
 */
public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
