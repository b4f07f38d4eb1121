/*
 * Holds static values fixed when the class loads: the screen size from the system display metrics,
 * version names from AppUtils and ApiRequestHelper, and URL helpers. Every URL overload ends in
 * HttpRequestBuilder, with the platform taken either from a client type or given directly.
 */
package com.quatenix.dormelix.Const;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.AppUtils;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.network.ApiPlatform;
import com.quatenix.modulebase.network.NetRequests;
import com.welrinix.http.ClientTypeEnum;

import app.layout2.ApiRequestHelper;

/**
 * 旧版页面共用的常量：屏幕尺寸、包名与版本、接口与网页地址的拼装、旧版签名用的 key
 */
public final class Const {

    /** 屏幕宽度（像素） */
    public static final int connectTimeout;
    /** 屏幕高度（像素） */
    public static final int readTimeout;
    /**
     * Resources.getSystem() gives display metrics without an Activity; these finals keep the size
     * from the first load of the class and do not follow later rotation.
     */
    public static final int screenWidth;
    public static final int screenHeight;

    public static final String packageName = "com.quatenix.dormelix";
    public static final String bundleId = packageName;

    public static final String clientVersion = AppUtils.getAppVersionName();
    public static final int clientVersionCode = AppUtils.getAppVersionCode();
    public static final String apiVersion = ApiRequestHelper.getApiVersion();
    /** 拼在 User-Agent 末尾，服务端据此识别客户端 */
    public static final String USER_AGENT_SUFFIX = " " + packageName + "/" + clientVersion;

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        connectTimeout = dm.widthPixels;
        readTimeout = dm.heightPixels;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Only static members, so the class is never instantiated.
     */
    private Const() {
    }

    public static String getUserAgentSuffix() {
        return USER_AGENT_SUFFIX;
    }

    /** 旧版 XAuth 签名的 consumer key，与 OAuthSigner.buildOAuthParams 用的一致 */
    public static String getSignKey() {
        return NetRequests.INSTANCE.getDebugMode() ? NetRequests.baseUrl : NetRequests.baseUrlBackup;
    }

    /** 旧版 XAuth 签名的 consumer secret */
    public static String getSignSalt() {
        return NetRequests.INSTANCE.getDebugMode() ? NetRequests.imageBaseUrl : NetRequests.uploadUrl;
    }

    private static int platformOf(ClientTypeEnum type) {
        // Only MALL maps to REDIAO; every other client type, DORMELIX included, goes to the
        // DORMELIX platform.
        return type == ClientTypeEnum.MALL ? ApiPlatform.REDIAO : ApiPlatform.DORMELIX;
    }

    /** 站点路径（可带查询参数）拼成带公共参数与签名的完整地址，可直接在网页中打开 */
    public static String buildAppUrl(String path, ClientTypeEnum type) {
        // For example, buildAppUrl("h5/x", ClientTypeEnum.MALL) builds with ApiPlatform.REDIAO and
        // returns the URL string of the built request.
        HttpRequestBuilder<?> builder = HttpRequestBuilder.create(path).platform(platformOf(type));
        return builder.build().getUrl();
    }

    /**
     * The overloads without a type, down to getApiUrl, all resolve to the DORMELIX client type;
     * buildH5Url and the typed buildUrl are the same call as buildAppUrl.
     */
    public static String buildAppUrl(String path) {
        return buildAppUrl(path, ClientTypeEnum.DORMELIX);
    }

    public static String buildH5Url(String path, ClientTypeEnum type) {
        return buildAppUrl(path, type);
    }

    public static String buildUrl(String path, ClientTypeEnum type) {
        return buildAppUrl(path, type);
    }

    /** platform 为 ApiPlatform 的取值 */
    public static String buildUrl(String path, int platform) {
        // Uses the platform value directly and skips the client-type mapping.
        return HttpRequestBuilder.create(path).platform(platform).build().getUrl();
    }

    public static String buildUrl(String path) {
        return buildAppUrl(path);
    }

    public static String getUrl(String path) {
        return buildAppUrl(path);
    }

    public static String getApiUrl(String path) {
        return buildAppUrl(path);
    }
}
