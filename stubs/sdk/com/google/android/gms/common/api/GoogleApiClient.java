// Stand-in for Play services' GoogleApiClient: there are no Play services on the JVM, so it never connects.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    private boolean connected;

    private GoogleApiClient() {
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Object api, Object options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
