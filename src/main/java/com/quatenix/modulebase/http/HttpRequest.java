/*
 * Static entry points that all behave the same way: each of the six methods returns
 * HttpRequestBuilder.create(path), a builder that defaults to GET and whose build() emits the
 * whole HttpResult. They differ only in name.
 */
package com.quatenix.modulebase.http;

import com.quatenix.modulebase.network.HttpResult;

/**
 * 接口请求的入口：按路径（或完整地址）开始构建一次请求
 */
public final class HttpRequest {

    private HttpRequest() {
    }

    public static HttpRequestBuilder<HttpResult> create(String path) {
        return HttpRequestBuilder.create(path);
    }

    public static HttpRequestBuilder<HttpResult> url(String path) {
        return HttpRequestBuilder.create(path);
    }

    public static HttpRequestBuilder<HttpResult> request(String path) {
        return HttpRequestBuilder.create(path);
    }

    public static HttpRequestBuilder<HttpResult> with(String path) {
        return HttpRequestBuilder.create(path);
    }

    public static HttpRequestBuilder<HttpResult> newRequest(String path) {
        return HttpRequestBuilder.create(path);
    }

    public static HttpRequestBuilder<HttpResult> path(String path) {
        return HttpRequestBuilder.create(path);
    }
}
