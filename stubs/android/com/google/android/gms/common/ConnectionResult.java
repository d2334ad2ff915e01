package com.google.android.gms.common;

/**
 * Stand-in for ConnectionResult of Google Play services (com.google.android.gms:play-services-base;
 * no Play services here). Only what the app names.
 */
public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
