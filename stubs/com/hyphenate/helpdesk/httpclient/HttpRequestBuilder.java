// Stand-in for the Easemob kefu SDK's request builder (com.hyphenate.helpdesk.httpclient, kefu-sdk), which is not
// served: params go in the query string, content is the body, and to(file) saves the response body in that file.
package com.hyphenate.helpdesk.httpclient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequestBuilder {

    private final HttpClient client;
    private final String method;
    private final HttpUrl.Builder url;
    private final Request.Builder request = new Request.Builder();
    private byte[] content;
    private String contentType;
    private File target;
    private ProgressListener listener;

    HttpRequestBuilder(HttpClient client, String method, String url) {
        this.client = client;
        this.method = method;
        this.url = HttpUrl.get(url).newBuilder();
    }

    public HttpRequestBuilder param(String name, String value) {
        url.addQueryParameter(name, value);
        return this;
    }

    public HttpRequestBuilder header(String name, String value) {
        request.header(name, value);
        return this;
    }

    public HttpRequestBuilder content(byte[] body, String type) {
        content = body;
        contentType = type;
        return this;
    }

    public HttpRequestBuilder to(File file) {
        return to(file, null);
    }

    public HttpRequestBuilder to(File file, ProgressListener progressListener) {
        target = file;
        listener = progressListener;
        return this;
    }

    /** Sends the request; throws when the server cannot be reached. */
    public HttpResponse execute() throws IOException {
        RequestBody body = null;
        if (!"GET".equals(method)) {
            body = RequestBody.create(contentType == null ? null : MediaType.parse(contentType), content == null ? new byte[0] : content);
        }
        try (Response response = client.okHttp().newCall(request.url(url.build()).method(method, body).build()).execute()) {
            if (target == null || !response.isSuccessful()) {
                return new HttpResponse(response.code(), response.body() == null ? "" : response.body().string());
            }
            save(response);
            return new HttpResponse(response.code(), "");
        }
    }

    private void save(Response response) throws IOException {
        long total = response.body().contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                if (listener != null && total > 0) {
                    listener.loadProgress(written * 100 / total);
                }
            }
        }
    }
}
