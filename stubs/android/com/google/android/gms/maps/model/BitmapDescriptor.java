package com.google.android.gms.maps.model;

/**
 * Stand-in for BitmapDescriptor of the Google Maps SDK (no map renderer here): an opaque marker
 * image, made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
