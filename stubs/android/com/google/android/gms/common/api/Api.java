package com.google.android.gms.common.api;

/**
 * Stand-in for Api of Google Play services (no Play services here): the token of an API a
 * GoogleApiClient is built with.
 */
public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
