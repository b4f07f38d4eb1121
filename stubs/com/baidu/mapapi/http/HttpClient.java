// Stand-in for the HTTP client of the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, not served and native): the
// auth token that the SDK's key (licence) check hands out, none here since that check always refuses (PermissionCheck),
// and the device description that signed requests carry (keys inferred).
package com.baidu.mapapi.http;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class HttpClient {

    public static String getAuthToken() {
        return null;
    }

    public static Map<String, String> getPhoneInfoRaw() {
        Map<String, String> info = new HashMap<>();
        info.put("os", "android");
        info.put("osv", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        return info;
    }
}
