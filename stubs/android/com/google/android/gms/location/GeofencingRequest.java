package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GeofencingRequest of Google Play services location (no Play services here). Only
 * the members the app calls, under the library's names.
 */
public final class GeofencingRequest {

    private final int initialTrigger;
    private final List<Geofence> geofences;

    private GeofencingRequest(int initialTrigger, List<Geofence> geofences) {
        this.initialTrigger = initialTrigger;
        this.geofences = geofences;
    }

    public int getInitialTrigger() {
        return initialTrigger;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public static final class Builder {

        private int initialTrigger;
        private final List<Geofence> geofences = new ArrayList<>();

        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        public Builder addGeofences(List<Geofence> geofences) {
            this.geofences.addAll(geofences);
            return this;
        }

        /**
         * build() accepts an empty geofence list here, unlike Play services, whose build() throws
         * IllegalArgumentException when no geofence was added.
         */
        public GeofencingRequest build() {
            return new GeofencingRequest(initialTrigger, new ArrayList<>(geofences));
        }
    }
}
