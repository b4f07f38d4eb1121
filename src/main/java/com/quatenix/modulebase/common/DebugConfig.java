package com.quatenix.modulebase.common;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

import app.layout2.ApiRequestHelper;

/**
 * 调试相关：是否为可调试包、当前登录凭据（供调试面板查看）、请求带的定位区域
 */
public final class DebugConfig {

    private static String token;
    private static String tokenSecret;

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 记下当前登录用户的 token 与 token_secret */
    public static void setToken(String token, String tokenSecret) {
        DebugConfig.token = token;
        DebugConfig.tokenSecret = tokenSecret;
    }

    public static String getToken() {
        return token;
    }

    public static String getTokenSecret() {
        return tokenSecret;
    }

    /** 请求参数 location_area：当前定位所在的区域 */
    public static String getLocationArea() {
        String area = ApiRequestHelper.locationArea;
        return area == null ? "" : area;
    }

    public static String locationArea() {
        return getLocationArea();
    }
}
