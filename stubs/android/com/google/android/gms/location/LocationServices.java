package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for LocationServices of Google Play services location (no Play services here). Only the
 * members the app calls, under the library's names; each client is one for the whole process.
 */
public class LocationServices {

    public static final Api<Object> API = new Api<>("LocationServices.API");

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return FusedLocationProviderClient.INSTANCE;
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return GeofencingClient.INSTANCE;
    }
}
