// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which the registry does not
// serve: holds the one OkHttpClient that downloads go through.
package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

public final class InternalNetworking {
    private static OkHttpClient client;

    private InternalNetworking() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
