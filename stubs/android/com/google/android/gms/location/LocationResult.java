package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stand-in for LocationResult of Google Play services location (no Play services here). Only the
 * members the app calls, under the library's names.
 */
public final class LocationResult {

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    @Nullable
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
