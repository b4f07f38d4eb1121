// Stand-in for the HTTP manager registry of the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, not served and
// native): the SDK registers its managers when its native engine starts, which does not run here, so no manager is
// registered for any service id.
package com.baidu.platform.util;

import com.baidu.mapapi.http.wrapper.HttpManager;

public class HttpManagerRegistry {

    private static final HttpManagerRegistry INSTANCE = new HttpManagerRegistry();

    public static HttpManagerRegistry getInstance() {
        return INSTANCE;
    }

    public HttpManager getHttpManager(int serviceId) {
        return null;
    }
}
