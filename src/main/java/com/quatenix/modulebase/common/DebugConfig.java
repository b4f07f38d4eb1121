/*
 * Static helpers. isDebug tests the FLAG_DEBUGGABLE bit of the running application's info, so it
 * follows the installed package's manifest flag. getLocationArea and its alias locationArea return
 * ApiRequestHelper.locationArea, with null turned into an empty string. setToken stores its two
 * strings in static NetRequests fields.
 */
package com.quatenix.modulebase.common;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;
import com.quatenix.modulebase.network.NetRequests;

import app.layout2.ApiRequestHelper;

/**
 * 调试与请求配置：是否为可调试包、请求签名用的登录凭据、请求带的定位区域
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 请求签名改用这组 token 与 token_secret（登录用户的凭据） */
    public static void setToken(String token, String tokenSecret) {
        NetRequests.h5BaseUrl = token;
        NetRequests.socketUrl = tokenSecret;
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
