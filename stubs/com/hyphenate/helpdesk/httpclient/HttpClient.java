// Stand-in for the Easemob kefu SDK's HTTP client (com.hyphenate.helpdesk.httpclient, kefu-sdk), which is not
// served: requests over the served OkHttp to the URL the caller builds; the kefu REST server is the vendor's and
// is not rebuilt, so against it a request fails and the caller reports that through its callback.
package com.hyphenate.helpdesk.httpclient;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {

    private int connectTimeout = 10000;
    private int readTimeout = 10000;

    public HttpClient(Context context) {
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        readTimeout = millis;
    }

    public HttpRequestBuilder get(String url) {
        return new HttpRequestBuilder(this, "GET", url);
    }

    public HttpRequestBuilder post(String url) {
        return new HttpRequestBuilder(this, "POST", url);
    }

    public HttpRequestBuilder put(String url) {
        return new HttpRequestBuilder(this, "PUT", url);
    }

    /** One client whose connection pool and threads every request shares; a request only sets its timeouts. */
    private static final OkHttpClient SHARED = new OkHttpClient();

    OkHttpClient okHttp() {
        return SHARED.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
