package entity;

import okhttp3.Response;

/** A converted HTTP answer: the raw response (headers, request, status) paired with its converted body, null when there is none. */
public final class HttpRawResponse {
    public final Response response;
    public final Object body;

    public HttpRawResponse(Response response, Object body) {
        this.response = response;
        this.body = body;
    }
}
