package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FusedLocationProviderClient of Google Play services location (no Play services and
 * no location fix here). Only the members the app calls, under the library's names, plus the
 * library's setMockMode/setMockLocation: a location given to setMockLocation (by a test or the
 * start runner) is handed to every registered LocationCallback on its looper (the main looper when
 * none was given), as a fix from the device would. One client serves the whole process.
 */
public class FusedLocationProviderClient {

    static final FusedLocationProviderClient INSTANCE = new FusedLocationProviderClient();

    private final Map<LocationCallback, Looper> callbacks = Collections.synchronizedMap(new LinkedHashMap<>());

    FusedLocationProviderClient() {
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        callbacks.put(callback, looper != null ? looper : Looper.getMainLooper());
    }

    public void removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
    }

    public void setMockMode(boolean isMockMode) {
    }

    public void setMockLocation(Location location) {
        List<Map.Entry<LocationCallback, Looper>> registered;
        synchronized (callbacks) {
            registered = new ArrayList<>(callbacks.entrySet());
        }
        for (Map.Entry<LocationCallback, Looper> entry : registered) {
            new Handler(entry.getValue()).post(() -> {
                if (callbacks.containsKey(entry.getKey())) {
                    entry.getKey().onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
            });
        }
    }
}
