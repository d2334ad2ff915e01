package com.google.android.gms.location;

import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GeofencingEvent of Google Play services location (no Play services here). Only the
 * members the app calls, under the library's names. fromIntent reads the library's extras: the
 * transition under "com.google.android.location.intent.extra.transition", the error code under
 * "gms_error_code", and (unlike the library, which parcels whole geofences) the request ids of the
 * triggering geofences as a string list under "com.google.android.location.intent.extra.geofence_list".
 */
public class GeofencingEvent {

    public static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    public static final String EXTRA_GEOFENCE_LIST = "com.google.android.location.intent.extra.geofence_list";
    public static final String EXTRA_ERROR_CODE = "gms_error_code";

    private final int errorCode;
    private final int geofenceTransition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int geofenceTransition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = triggeringGeofences;
    }

    @Nullable
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        List<Geofence> geofences = null;
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_GEOFENCE_LIST);
        if (ids != null) {
            geofences = new ArrayList<>();
            for (String id : ids) {
                geofences.add(new Geofence.Builder().setRequestId(id).build());
            }
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_ERROR_CODE, -1), intent.getIntExtra(EXTRA_TRANSITION, -1), geofences);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    @Nullable
    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
