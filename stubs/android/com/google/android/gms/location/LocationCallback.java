package com.google.android.gms.location;

/**
 * Stand-in for LocationCallback of Google Play services location (no Play services here).
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
