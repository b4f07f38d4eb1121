/*
 * Builds HTTP requests against one of three API hosts and runs them. A caller takes an instance
 * from forModule, adjusts method, platform and parameters, then calls fetchData or
 * createObservable to get an RxJava Observable. Both go through buildRequest. It normalises the
 * path, picks the host, merges common client parameters and, for cacheable requests, OAuth
 * parameters into the query string. The caller's own map becomes the POST body. fetchData also
 * unwraps the result data, runs the work on the IO scheduler and delivers results on the main
 * thread.
 */
package app.net.api;

import android.text.TextUtils;

import app.layout2.ApiRequestHelper;
import app.layout2.InstallId;

import com.google.common.util.concurrent.UiHelper;
import com.quatenix.modulebase.network.ApiHost;
import com.quatenix.modulebase.network.RequestData;
import com.quatenix.modulebase.network.OAuthSigner;

import utils.AppUtils;

import request.GetRequest;
import request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import logging.ErrorLogger;

import logging.Logger2;

import request.BaseRequest;

import io.reactivex.rxjava3.core.Observable;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

public final class ApiRequest {
    /**
     * forModule sets this to a HashMap, which putParam and buildRequest cast to.
     */
    public Object params;
    /**
     * 1 is GET and 2 is POST in buildRequest; createObservable builds a POST for any value other
     * than 1.
     */
    public int method;
    /**
     * Selects the host in buildRequest: 1, 2 or 3. Any other value makes buildRequest return null.
     */
    public int platform;
    /**
     * When true, buildRequest adds OAuth parameters. A "/html" path forces it off.
     */
    public boolean cacheable;
    // 1 network only, 2 cache first (as HttpRequest's cache modes); 0 leaves the client's default.
    public int cacheMode;
    /**
     * Read only for non-cacheable GET requests. Cacheable requests and non-cacheable POSTs add
     * common parameters regardless of this flag.
     */
    public boolean withCommonParams;
    /**
     * A module path. buildRequest prefixes "/" when it is missing and writes the result back here.
     */
    public Object url;

    /**
     * Returns a fresh map on each call. The city and location entries are read from
     * ApiRequestHelper's static fields at call time.
     */
    public static HashMap commonParams() {
        HashMap p = new HashMap();
        p.put("platform", "android");
        p.put("client_version", AppUtils.getAppVersionName());
        p.put("api_version", ApiRequestHelper.getApiVersion());
        p.put("app_channel", ApiRequestHelper.getAppChannel());
        p.put("device_id", InstallId.getInstallID());
        p.put("city_code", ApiRequestHelper.cityCode);
        p.put("selected_city", ApiRequestHelper.selectedCity);
        p.put("location", ApiRequestHelper.location);
        p.put("bundle_id", AppUtils.getAppPackageName());
        p.put("build_release", ApiRequestHelper.getBuildRelease());
        return p;
    }


    /**
     * Defaults to a cacheable POST on platform 1 with common parameters. Returns null for a null
     * or empty path, so callers that chain on the result must allow for that.
     */
    public static ApiRequest forModule(String moduleUrl) {
        ApiRequest req = new ApiRequest();
        req.method = 2;
        req.platform = 1;
        req.params = new HashMap();
        req.cacheable = true;
        req.withCommonParams = true;
        req.url = moduleUrl;
        if (!TextUtils.isEmpty(moduleUrl)) {
            return req;
        } else {
            ErrorLogger.e("ApiClient -> moduleUrl required...");
            return null;
        }
    }

    public void putParams(Map param) {
        if (param != null) {
            // Keys and values are cast to String, so a non-String entry throws ClassCastException.
            for (Object o : param.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                putParam((String) entry.getKey(), (String) entry.getValue());
            }

        }
    }

    /**
     * A null or empty value is stored as "", so the key is still sent. A repeated key overwrites
     * the earlier value.
     */
    public void putParam(String k, String v) {
        ((HashMap) this.params).put(k, TextUtils.isEmpty(v) ? "" : v);
    }

    public RequestData buildRequest() {
        HashMap paramMap = (HashMap) this.params;
        RequestData data = new RequestData();
        data.httpMethod = this.method;
        // url must be non-null. For example, "appv2/x" becomes "/appv2/x" before it is appended to
        // the host.
        if (!((String) this.url).startsWith("/")) {
            this.url = "/" + (String) this.url;
        }

        // "/html" modules are requested unsigned, with only a few client parameters
        if (((String) this.url).startsWith("/html")) {
            // The flags are changed on the instance itself, so any later buildRequest on it stays
            // non-cacheable too.
            this.withCommonParams = false;
            this.cacheable = false;
            // These go into the caller's own map, which is both the GET query source and the POST
            // body.
            paramMap.put("api_version", ApiRequestHelper.getApiVersion());
            paramMap.put("platform", "android");
            paramMap.put("client_version", AppUtils.getAppVersionName());
        }

        String network = "";
        if (this.platform == 1) {
            network = ApiHost.of("https://api.app-one.example");
        } else if (this.platform == 2) {
            network = ApiHost.of("https://api.app-two.example");
        } else if (this.platform == 3) {
            network = ApiHost.of("https://api.app-three.example");
        } else {
            // An unknown platform logs an error and returns null, with no URL built.
            ErrorLogger.e("illegal platform");
            return null;
        }
        network = network + ((String) this.url);


        // Query-string parameters, kept separate from paramMap, which is the POST body.
        HashMap params = new HashMap();
        if (this.cacheable) {
            if (this.method == 1) {
                // Cacheable GET: caller params first, then common params (overwriting equal keys),
                // then OAuth parameters computed over the URL and everything merged so far.
                params.putAll(paramMap);
                params.putAll((Map) commonParams());
                params.putAll((Map) OAuthSigner.buildOAuthParams("GET", network, params));
            } else if (this.method == 2) {
                // Cacheable POST: only the common parameters are passed to the signer, and its
                // result forms the query. The caller's parameters travel in the body and are not
                // signed.
                params.putAll((Map) OAuthSigner.buildOAuthParams("POST", network, commonParams()));
            }
        } else if (this.method == 1) {
            params.putAll(paramMap);
            if (this.withCommonParams) {
                params.putAll((Map) commonParams());
            }
        } else if (this.method == 2) {
            // Non-cacheable POST: common parameters always go in the query.
            params.putAll(commonParams());
        }
        // An empty map leaves the URL without "?", e.g. a non-cacheable GET with no params and
        // withCommonParams false.
        if (params.size() > 0) {
            network = network + "?" + UiHelper.toQueryString((Map) params);
        }

        data.url = network;
        // Only POST carries a body; for GET, data.params keeps RequestData's default.
        if (this.method == 2) {
            data.params = paramMap;
        }

        // Logs the full URL and then the caller's parameter map.
        Logger2.log("http request", network);
        Logger2.log("http request", paramMap.toString());
        return data;
    }


    public Observable fetchData() {
        // HttpResultMapper kind 0 unwraps the HttpResult and throws DYException on a negative
        // code. The request runs on IO and results arrive on the main thread.
        Observable builder = this.createObservable()
                .map(new HttpResultMapper(0))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread());
        return builder;
    }

    public Observable createObservable() {
        // GET uses only the built URL. Any other method goes through PostRequest, with data.params
        // added as its parameters.
        RequestData data = ApiRequest.this.buildRequest();

        BaseRequest build = null;
        if (this.method == 1) {
            build = new GetRequest(data.url);
        } else {
            build = new PostRequest(data.url);
            ((PostRequest) build).addParams(data.params);
        }

        build.tag = null;
        // Passes the cache mode through unchanged; see the field comment for its values.
        build.cacheMode = this.cacheMode;
        Observable apiRequestBuilder = Observable.wrap(build.build());
        return apiRequestBuilder;
    }

}
