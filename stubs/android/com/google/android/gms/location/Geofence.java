/*
 * Builder copies its settings into a CircularGeofence with public fields and checks nothing, so
 * unset values stay null or zero, whereas the library's build throws IllegalArgumentException when
 * the request id, region or transition types are unset.
 */
package com.google.android.gms.location;

/**
 * Stand-in for Geofence of Google Play services location (no Play services here). Only the members
 * the app calls, under the library's names and values.
 */
public interface Geofence {

    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;

    String getRequestId();

    final class Builder {

        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private long expirationDuration;
        private int transitionTypes;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Geofence build() {
            return new CircularGeofence(requestId, latitude, longitude, radius, expirationDuration, transitionTypes);
        }
    }

    /** The stand-in's geofence: the values the app built it with. */
    final class CircularGeofence implements Geofence {

        public final String requestId;
        public final double latitude;
        public final double longitude;
        public final float radius;
        public final long expirationDuration;
        public final int transitionTypes;

        CircularGeofence(String requestId, double latitude, double longitude, float radius, long expirationDuration, int transitionTypes) {
            this.requestId = requestId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.expirationDuration = expirationDuration;
            this.transitionTypes = transitionTypes;
        }

        @Override
        public String getRequestId() {
            return requestId;
        }
    }
}
