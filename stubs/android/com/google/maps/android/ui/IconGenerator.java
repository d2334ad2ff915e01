package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for IconGenerator of the Google Maps utility library (no map renderer here): makeIcon()
 * gives a blank marker-sized bitmap.
 */
public class IconGenerator {

    public IconGenerator(Context context) {
    }

    public Bitmap makeIcon() {
        return Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
    }
}
