// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx), not served and bound to the WeChat client and Umeng's servers:
// it keeps the keys and file provider it is given.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> keys = new HashMap<>();
    private static String fileProvider;

    public static void setFileProvider(String authority) {
        fileProvider = authority;
    }

    public static void setWeixin(String appId, String secret) {
        keys.put("weixin", new String[]{appId, secret});
    }

    public static void setQQZone(String appId, String appKey) {
        keys.put("qq", new String[]{appId, appKey});
    }
}
