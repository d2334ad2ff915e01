package com.google.android.gms.location;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GeofencingClient of Google Play services location (no Play services here). Only the
 * members the app calls, under the library's names. It keeps the geofences added with their
 * PendingIntent ({@link #getGeofences()} is the stand-in's own view of them); nothing watches the
 * device's position, so a transition reaches the app only as an Intent sent to that PendingIntent
 * with the extras GeofencingEvent.fromIntent reads. One client serves the whole process.
 */
public class GeofencingClient {

    static final GeofencingClient INSTANCE = new GeofencingClient();

    private final List<Geofence> geofences = new ArrayList<>();
    private final List<PendingIntent> pendingIntents = new ArrayList<>();

    GeofencingClient() {
    }

    public synchronized void addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.getGeofences()) {
            geofences.add(geofence);
            pendingIntents.add(pendingIntent);
        }
    }

    public synchronized void removeGeofences(PendingIntent pendingIntent) {
        for (int i = geofences.size() - 1; i >= 0; i--) {
            if (pendingIntents.get(i).equals(pendingIntent)) {
                geofences.remove(i);
                pendingIntents.remove(i);
            }
        }
    }

    public synchronized List<Geofence> getGeofences() {
        return new ArrayList<>(geofences);
    }
}
