/*
 * Static entry points over HttpRequestBuilder: build, request and requestForm all create the same
 * request typed as HttpResult. get differs only in starting from HttpRequestBuilder.with and
 * typing the result as JsonObject.
 */
package com.quatenix.modulebase.network;

import com.google.gson.JsonObject;
import com.quatenix.modulebase.http.HttpRequestBuilder;

import java.util.Map;

/**
 * 以路径、请求方式（1 GET，2 POST）与参数直接构建可订阅的请求：get 送出 data 对象，其余送出整个 HttpResult
 */
public final class HttpRequests {

    private HttpRequests() {
    }

    public static HttpRequest<HttpResult> build(String path, int method, Map<String, ?> params) {
        return HttpRequestBuilder.create(path).method(method).params(params).build();
    }

    public static HttpRequest<HttpResult> request(String path, int method, Map<String, ?> params) {
        return build(path, method, params);
    }

    public static HttpRequest<HttpResult> requestForm(String path, int method, Map<String, ?> params) {
        return build(path, method, params);
    }

    /**
     * The method argument is still applied, so get can send a POST.
     */
    public static HttpRequest<JsonObject> get(String path, int method, Map<String, ?> params) {
        return HttpRequestBuilder.<JsonObject>with(path).method(method).params(params).build();
    }
}
