// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): what the overseas place
// searches' parameters share, by name, as they are signed and sent: the time, the token and the sign (names inferred).
package com.baidu.mapapi.search.poi.abroad.bean;

import java.util.TreeMap;

public abstract class AbroadSignedParams extends TreeMap<String, String> {

    public void setTimestamp(long seconds) {
        put("timestamp", String.valueOf(seconds));
    }

    public void setToken(String token) {
        put("token", token);
    }

    public void setSign(String sign) {
        put("sign", sign);
    }
}
