/*
 * Each subscription runs call on an IO thread. call builds an OkHttp request from the stored url,
 * method, params, user agent and cache mode, sends it through one shared client and parses the
 * body into an HttpResult. subscribeActual adds retries on IOException and, in data mode, maps the
 * result through dataOf. Nothing is kept per instance, so subscribing twice sends the request
 * twice.
 */
package com.quatenix.modulebase.network;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.quatenix.modulebase.network.excetpion.DYException;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一次构建好的接口请求（由 HttpRequestBuilder.build 生成）。订阅即在 IO 线程发出请求，
 * 结果在主线程送达：结果模式送整个 HttpResult，数据模式送 data 对象（code 小于 0 时以
 * DYException 报错，消息为服务端 message）。
 */
public class HttpRequest<T> extends Observable<T> {

    /** 送出整个 HttpResult */
    public static final int EMIT_RESULT = 0;
    /** 送出 HttpResult.data */
    public static final int EMIT_DATA = 1;

    /** 缓存模式：1 只走网络，2 缓存优先（一天内的旧缓存也可用） */
    public static final int CACHE_NETWORK_ONLY = 1;
    public static final int CACHE_FIRST = 2;

    /**
     * Built lazily in client() under the class lock; every request shares it, together with its 10
     * MiB disk cache.
     */
    private static OkHttpClient client;

    private final String url;
    private final Map<String, String> params;
    private final int method;
    private final int cacheMode;
    /**
     * The number of extra attempts after the first failure, applied only to IOException.
     */
    private final int retryCount;
    private final String userAgent;
    /**
     * Only EMIT_DATA changes the output; any other value behaves like EMIT_RESULT.
     */
    private final int emit;

    public HttpRequest(String url, Map<String, String> params, int method, int cacheMode,
                int retryCount, String userAgent, int emit) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.cacheMode = cacheMode;
        this.retryCount = retryCount;
        this.userAgent = userAgent;
        this.emit = emit;
    }

    /** 完整地址（GET 时已带上查询参数与签名），可直接交给网页加载 */
    public String getUrl() {
        return url;
    }

    public String toUrl() {
        return url;
    }

    public String url() {
        return url;
    }

    /** 生成网页等直接加载用的地址 */
    public String execute() {
        return url;
    }

    public Observable<T> toObservable() {
        return this;
    }

    /** POST 表单参数；GET 时为空表 */
    public Map<String, String> getParams() {
        // Never returns null, so the form loop in call also works when params is null.
        return params == null ? Collections.<String, String>emptyMap() : params;
    }

    public int getMethod() {
        return method;
    }

    /**
     * Synchronized so that two first requests on different IO threads build only one client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            File dir = new File(Utils.getApp().getCacheDir(), "http");
            // 10 × 1024 × 1024 = 10,485,760 bytes, stored under the app cache directory in an
            // "http" folder.
            builder.cache(new Cache(dir, 10L * 1024 * 1024));
            client = builder.build();
        }
        return client;
    }

    /** 同步发出请求并解析为 HttpResult */
    public HttpResult call() throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        // Any other cacheMode adds no Cache-Control header, which leaves OkHttp's default cache
        // handling.
        if (cacheMode == CACHE_NETWORK_ONLY) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        } else if (cacheMode == CACHE_FIRST) {
            // A cached response up to one day past its freshness is accepted instead of a network
            // call.
            builder.cacheControl(new CacheControl.Builder().maxStale(1, TimeUnit.DAYS).build());
        }
        // Only POST sends a body; any other method value is sent as a GET of the url, which
        // already carries its query.
        if (method == HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : getParams().entrySet()) {
                // Null values are sent as empty fields rather than passed to the form builder as
                // null.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            builder.post(form.build());
        }
        // The response is closed when this block ends, so parseWithoutTryCatch must read the body
        // inside it.
        try (Response response = client().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an IOException, so an HTTP 500, for example, counts as
                // retryable at the retry step below.
                throw new IOException("HTTP " + response.code());
            }
            HttpResult result = new HttpResult();
            result.parseWithoutTryCatch(response);
            return result;
        }
    }

    /**
     * Example: code -1 fails with the server message. Code 0 returns data, and if that data is
     * null, RxJava's map ends the stream with a NullPointerException.
     */
    static JsonObject dataOf(HttpResult result) throws DYException {
        if (result.code < 0) {
            throw new DYException(result.message);
        }
        return result.data;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super T> observer) {
        // fromCallable delays call until subscription, so each subscriber sends its own request.
        Observable<HttpResult> call = Observable.fromCallable(this::call);
        if (retryCount > 0) {
            // Only IOException is retried, at most retryCount more times; dataOf runs after the
            // retry, so a negative code is never retried.
            call = call.retry(retryCount, e -> e instanceof IOException);
        }
        // The cast only holds when T matches the mode: HttpResult in result mode and JsonObject in
        // data mode.
        Observable<?> out = emit == EMIT_DATA ? call.map(HttpRequest::dataOf) : call;
        ((Observable<T>) out)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
