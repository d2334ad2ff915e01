package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for BitmapDescriptorFactory of the Google Maps SDK (no map renderer here). Only the
 * members the app calls, under the library's names; the image is kept, not drawn.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
