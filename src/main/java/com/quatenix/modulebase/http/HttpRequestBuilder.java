/*
 * Collects a request's path, parameters, method, platform, cache mode, retry count and emit mode,
 * then turns them into a network HttpRequest, which the terminal methods return as an Observable.
 * For a relative path, any query string is merged into the parameter map before ApiRequestBuilder
 * gets the path and the platform. An absolute http or https URL skips that step. Setters return
 * the builder, so calls chain and the last call for a setting wins; the many aliases with
 * identical bodies only forward.
 */
package com.quatenix.modulebase.http;

import com.google.gson.JsonObject;
import com.quatenix.modulebase.network.ApiPlatform;
import com.quatenix.modulebase.network.ApiRequestBuilder;
import com.quatenix.modulebase.network.HttpMethod;
import com.quatenix.modulebase.network.HttpRequest;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.RequestData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.HttpUrl;

/**
 * 接口请求构建器：路径、参数、请求方式、站点、缓存与重试，build 后得到可订阅的 HttpRequest。
 * 路径按站点补全域名并签名（见 ApiRequestBuilder）；以 http 开头的完整地址原样使用，GET 参数拼在其后。
 * 请求方式 1 为 GET、2 为 POST，默认 GET。
 */
public class HttpRequestBuilder<T> {

    private final String path;
    /**
     * Insertion-ordered, so parameters keep the order in which they were first added; adding a key
     * again replaces its value but keeps its position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Defaults: GET, the DORMELIX platform, cache mode 0 and no retries.
     */
    private int method = HttpMethod.GET;
    private int platform = ApiPlatform.DORMELIX;
    private int cacheMode;
    private int retryCount;
    /** 数据类出口是否改送整个 HttpResult */
    private boolean wholeResult;
    /**
     * Emit mode used only by build(): EMIT_RESULT when the builder came from create, EMIT_DATA
     * when it came from with. The Observable-returning methods choose their own mode instead.
     */
    private final int buildEmit;

    protected HttpRequestBuilder(String path, int buildEmit) {
        this.path = path;
        this.buildEmit = buildEmit;
    }

    public static HttpRequestBuilder<HttpResult> create(String path) {
        return new HttpRequestBuilder<>(path, HttpRequest.EMIT_RESULT);
    }

    public static HttpRequestBuilder<HttpResult> get(String path) {
        return create(path).method(HttpMethod.GET);
    }

    /** build 后直接送出响应的 data 对象 */
    public static <T> HttpRequestBuilder<T> with(String path) {
        return new HttpRequestBuilder<>(path, HttpRequest.EMIT_DATA);
    }

    // ---------------- 请求方式 ----------------

    public HttpRequestBuilder<T> method(int method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder<T> setMethod(int method) {
        return method(method);
    }

    public HttpRequestBuilder<T> requestType(int method) {
        return method(method);
    }

    public HttpRequestBuilder<T> setType(int method) {
        return method(method);
    }

    public HttpRequestBuilder<T> type(int method) {
        return method(method);
    }

    public HttpRequestBuilder<T> requestMethod(int method) {
        return method(method);
    }

    public HttpRequestBuilder<T> httpMethod(int method) {
        return method(method);
    }

    public HttpRequestBuilder<T> setFlag(int method) {
        return method(method);
    }

    // ---------------- 参数 ----------------

    public HttpRequestBuilder<T> param(String key, String value) {
        // A null value is stored as an empty string, so the key is still sent; for example,
        // param("q", null) sends q with an empty value.
        params.put(key, value == null ? "" : value);
        return this;
    }

    public HttpRequestBuilder<T> addParam(String key, String value) {
        return param(key, value);
    }

    public HttpRequestBuilder<T> params(String key, String value) {
        return param(key, value);
    }

    public HttpRequestBuilder<T> params(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                // Each value goes through String.valueOf, so numbers and booleans are sent as
                // text, for example 3 as "3"; null values become empty strings.
                param(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        return this;
    }

    public HttpRequestBuilder<T> setParams(Map<String, ?> map) {
        return params(map);
    }

    public HttpRequestBuilder<T> page(int page) {
        return param("page", String.valueOf(page));
    }

    public HttpRequestBuilder<T> version(int version) {
        return param("version", String.valueOf(version));
    }

    public HttpRequestBuilder<T> paramType(int method) {
        return method(method);
    }

    // ---------------- 站点、缓存、重试、结果 ----------------

    public HttpRequestBuilder<T> platform(int platform) {
        this.platform = platform;
        return this;
    }

    public HttpRequestBuilder<T> client(int platform) {
        return platform(platform);
    }

    public HttpRequestBuilder<T> apiPlatform(int platform) {
        return platform(platform);
    }

    public HttpRequestBuilder<T> scheme(int platform) {
        return platform(platform);
    }

    public HttpRequestBuilder<T> cacheMode(int mode) {
        this.cacheMode = mode;
        return this;
    }

    public HttpRequestBuilder<T> cacheControl(int mode) {
        return cacheMode(mode);
    }

    public HttpRequestBuilder<T> setCacheMode(int mode) {
        return cacheMode(mode);
    }

    public HttpRequestBuilder<T> mode(int mode) {
        return cacheMode(mode);
    }

    public HttpRequestBuilder<T> setMode(int mode) {
        return cacheMode(mode);
    }

    /** IO 失败时的重试次数 */
    public HttpRequestBuilder<T> setRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    /** 1 表示数据类出口也送出整个 HttpResult */
    public HttpRequestBuilder<T> resultType(int type) {
        // Any value other than 1 turns the whole-result mode off again.
        this.wholeResult = type == 1;
        return this;
    }

    public HttpRequestBuilder<T> dataType(int type) {
        return resultType(type);
    }

    // ---------------- 构建 ----------------

    private <R> HttpRequest<R> build(int emit) {
        String url;
        Map<String, String> body = null;
        String userAgent = null;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            if (method == HttpMethod.POST) {
                url = path;
                // For an absolute POST the parameters become the body, and any query already in
                // the URL stays as it is. The copy keeps later param calls on this builder from
                // changing this body.
                body = new LinkedHashMap<>(params);
            } else {
                HttpUrl.Builder b = HttpUrl.get(path).newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    b.addQueryParameter(e.getKey(), e.getValue());
                }
                url = b.build().toString();
            }
        } else {
            // 路径里带的查询参数并入参数表，由 ApiRequestBuilder 统一拼接与签名
            String apiPath = path;
            Map<String, String> all = new LinkedHashMap<>();
            int q = apiPath.indexOf('?');
            if (q >= 0) {
                // Example: path /a/b?x=1&y=%20z&flag with param x=2 gives apiPath /a/b and
                // parameters x=2, y=" z" and flag="". Path pairs go in first, then putAll lets the
                // builder's parameters win while x keeps its first position. Empty pairs, as from
                // &&, are skipped.
                for (String pair : apiPath.substring(q + 1).split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    all.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
                apiPath = apiPath.substring(0, q);
            }
            all.putAll(params);
            // ApiRequestBuilder receives the bare path and the merged map. A null RequestData
            // fails the build right here with IllegalArgumentException, naming the platform and
            // the path.
            ApiRequestBuilder api = new ApiRequestBuilder(apiPath, platform);
            api.method = method;
            api.addParams(all);
            RequestData data = api.build();
            if (data == null) {
                throw new IllegalArgumentException("illegal platform " + platform + " for " + path);
            }
            url = data.url;
            userAgent = data.userAgent;
            if (method == HttpMethod.POST) {
                // For POST the merged map is also the body; for GET the body stays null.
                body = all;
            }
        }
        // userAgent is set only on the relative-path branch; absolute URLs pass null.
        return new HttpRequest<>(url, body, method, cacheMode, retryCount, userAgent, emit);
    }

    private static String decode(String s) {
        try {
            // URLDecoder turns '+' into a space; a malformed escape such as %zz throws
            // IllegalArgumentException, and the raw text is then kept.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    public HttpRequest<T> build() {
        // Uses the emit mode fixed by the factory, so create(path).build() emits HttpResult and
        // with(path).build() emits the data object.
        return build(buildEmit);
    }

    // 送出整个 HttpResult

    public Observable<HttpResult> request() {
        // Emits the whole HttpResult whichever factory made the builder.
        return build(HttpRequest.EMIT_RESULT);
    }

    public Observable<HttpResult> requestResult() {
        return request();
    }

    public Observable<HttpResult> asHttpResult() {
        return request();
    }

    public Observable<HttpResult> toHttpResult() {
        return request();
    }

    public Observable<HttpResult> asObservable() {
        return request();
    }

    // 送出 data 对象（resultType(1) 时改送整个 HttpResult）

    private Observable<JsonObject> data() {
        // EMIT_DATA unless resultType(1) was called last.
        return build(wholeResult ? HttpRequest.EMIT_RESULT : HttpRequest.EMIT_DATA);
    }

    public Observable<JsonObject> toObservable() {
        return data();
    }

    public Observable<JsonObject> observable() {
        return data();
    }

    public Observable<JsonObject> observableWithDialog() {
        return data();
    }

    public Observable<JsonObject> asJsonObject() {
        return data();
    }

    public Observable<JsonObject> toJson() {
        return data();
    }

    public Observable<JsonObject> requestData() {
        return data();
    }

    public Observable<JsonObject> dataObservable() {
        return data();
    }
}
