package com.google.maps.android.clustering;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for ClusterItem of the Google Maps utility library (com.google.maps.android:
 * android-maps-utils; no map renderer here). The members the app implements, under the library's
 * names.
 */
public interface ClusterItem {

    LatLng getPosition();

    @Nullable
    String getTitle();

    @Nullable
    String getSnippet();

    @Nullable
    Float getZIndex();
}
