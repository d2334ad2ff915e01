package com.google.android.gms.maps;

/**
 * Stand-in for OnMapReadyCallback of the Google Maps SDK (no map renderer here).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
