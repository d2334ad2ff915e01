/*
 * connect sets the flag and calls onConnected on each added callback within the call, unlike the
 * library, which connects asynchronously; failure listeners and APIs are dropped, so
 * onConnectionFailed never runs.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GoogleApiClient of Google Play services (com.google.android.gms:play-services-base;
 * no Play services here). Only the members the app calls, under the library's names. connect()
 * succeeds at once and reports onConnected to the connection callbacks.
 */
public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final List<ConnectionCallbacks> connectionCallbacks;
    private boolean connected;

    private GoogleApiClient(List<ConnectionCallbacks> connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return false;
    }

    public void connect() {
        connected = true;
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
            callbacks.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public static final class Builder {

        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(connectionCallbacks);
        }
    }
}
