package com.google.android.gms.location;

/**
 * Stand-in for Priority of Google Play services location (com.google.android.gms:
 * play-services-location; no Play services here). The library's values.
 */
public final class Priority {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }
}
