// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which the registry does not
// serve: a failed request, with the server's response when there was one.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {
    private final Response response;

    public ANError(Response response) {
        super("HTTP " + response.code());
        this.response = response;
    }

    public ANError(Throwable cause) {
        super(cause);
        this.response = null;
    }

    public Response getResponse() {
        return response;
    }
}
