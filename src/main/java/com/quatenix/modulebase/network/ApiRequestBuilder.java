/*
 * Turns a path or full URL, an HTTP method and parameters into a RequestData. For the three hosted
 * platforms, build joins the path to a host from planUrl and writes the common params into the
 * query, plus the OAuth params when signing. For NORMAL, the constructor's argument is the URL
 * itself. GET sends the caller's params in the query, while POST keeps them for the body. build
 * rewrites the builder's own path, url and flags, so those changes stay.
 */
package com.quatenix.modulebase.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;


import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.layout2.ApiRequestHelper;
import io.reactivex.rxjava3.core.Observable;
import logging.ErrorLogger;
import utils.AppUtils;

public final class ApiRequestBuilder {
    public String path;
    public String url;
    /**
     * Values added through addParam or addParams are never null, because empty text stands in for
     * null; build may also add version keys here for html paths.
     */
    public final HashMap params;// 参数
    public int method;
    public final int platform;
    public boolean signRequest = true;    // 是否对请求签名
    public boolean sendCommonParams = true;
    public Boolean cacheFlag = Boolean.FALSE;
    /**
     * Set along with cacheFlag only by setCacheFlag, so a caller's explicit false can be told
     * apart from the default false.
     */
    public Boolean cacheFlagSet = Boolean.FALSE;
    public final String userAgent;

    /** The start of an upload-and-submit chain: the files to upload, handed on as its one item. */
    public static Observable<List<String>> paramsWithUpLoadFile(List<String> files) {
        return Observable.just(files);
    }

    /**
     * Defaults to the DORMELIX platform.
     */
    public static ApiRequestBuilder create(String path) {
        return new ApiRequestBuilder(path, ApiPlatform.DORMELIX);
    }

    /**
     * NORMAL stores the argument as the whole URL and leaves path null; other platforms store a
     * path that build later joins to a host.
     */
    public ApiRequestBuilder(String path, @ApiPlatform int plat) {
        platform = plat;
        if (plat != ApiPlatform.NORMAL) {
            this.path = path;
        } else {
            this.url = path;
        }

        method = HttpMethod.GET;
        params = new HashMap();
        userAgent = ApiRequestHelper.getUserAgent();
    }

    public int getHttpMethod() {
        return method;
    }

    public void setHttpMethod(int method) {
        this.method = method;
    }

    public final void addParam(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        params.put(key, value);
    }

    public final void addParams(@Nullable Map paramMap) {
        if (paramMap != null) {
            Set entries = paramMap.entrySet();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Keys and values are cast to String, so a value of another type throws
                // ClassCastException after earlier entries are already stored.
                String value = (String) entry.getValue();
                String value2 = value;
                if (TextUtils.isEmpty(value)) {
                    value2 = "";
                }
                params.put((String) entry.getKey(), value2);
            }
        }
    }

    public final void setCacheFlag(boolean cacheFlag) {
        this.cacheFlag = cacheFlag;
        cacheFlagSet = true;
    }

    public final RequestData build() {
        RequestData data = new RequestData();
        data.httpMethod = method;
        HashMap params = this.params;
        if (platform != ApiPlatform.NORMAL) {

            // A missing leading slash is added and kept on the builder: "html/help" becomes
            // "/html/help" and so also takes the html branch below.
            if (!path.startsWith("/")) {
                path = "/" + path;
            }
            // html pages are neither signed nor sent the common params, only version info
            if (path.startsWith("/html")) {
                sendCommonParams = false;
                signRequest = false;
                params.put("api_version", NetRequests.cdnUrl);
                params.put("platform", "android");
                params.put("client_version", AppUtils.getVersionName());
            }
            String domain = planUrl(platform);
            // Reached only for a platform value outside the three hosted ones; the caller then
            // gets null instead of a RequestData.
            if (domain == null) {
                ErrorLogger.e("illegal platform");
                return null;
            } else {
                String url = domain + path;
                this.url = url;
                HashMap useParams = new HashMap();
                if (signRequest) {
                    if (method == HttpMethod.GET) {
                        useParams.putAll(params);
                        useParams.putAll(NetRequests.commonParams());
                        useParams.putAll(OAuthSigner.buildOAuthParams("GET", url, useParams));
                    } else if (method == HttpMethod.POST) {
                        // A signed POST signs only the common params and puts only the OAuth
                        // result in the query; the caller's params go in the body.
                        HashMap postParams = NetRequests.commonParams();
                        useParams.putAll(OAuthSigner.buildOAuthParams("POST", url, postParams));
                    }
                } else if (method == HttpMethod.GET) {
                    useParams.putAll(params);
                    if (sendCommonParams) {
                        useParams.putAll(NetRequests.commonParams());
                    }
                } else if (method == HttpMethod.POST) {
                    // An unsigned POST sends the common params even when sendCommonParams is
                    // false.
                    useParams.putAll(NetRequests.commonParams());
                }

                if (useParams.size() > 0) {
                    this.url = this.url + "?" + com.google.common.util.concurrent.UiHelper.toQueryString(useParams);
                }
            }
        }
        data.url = this.url;
        // NORMAL GET params are joined with "&" when the URL already has a query and "?"
        // otherwise; for hosted platforms they were placed above.
        if (platform == ApiPlatform.NORMAL && method == HttpMethod.GET && params.size() > 0) {
            data.url = this.url + (this.url.contains("?") ? "&" : "?") + com.google.common.util.concurrent.UiHelper.toQueryString(params);
        }
        // Only POST hands params on, for RequestConfigAction to put into the form body; for GET,
        // data.params stays null.
        if (method == HttpMethod.POST) {
            data.params = this.params;
        }
        data.userAgent = this.userAgent;
        data.cacheFlag = this.cacheFlag;
        data.cacheFlagSet = this.cacheFlagSet;
        return data;
    }

    private String planUrl(int platform) {
        String planUrl = "";
        switch (platform) {
            case ApiPlatform.DORMELIX:
                planUrl = ApiHost.of("https://api.platform-one.example");
                return planUrl;
            case ApiPlatform.MAHUA:
                planUrl = ApiHost.of("https://api.platform-three.example");
                return planUrl;
            case ApiPlatform.REDIAO:
                planUrl = ApiHost.of("https://api.platform-two.example");
                return planUrl;
            default:
                return null;
        }
    }
}
