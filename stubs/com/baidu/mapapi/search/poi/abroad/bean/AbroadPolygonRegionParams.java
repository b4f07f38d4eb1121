// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the parameters of an overseas place search within a region,
// by name, as they are signed and sent (names inferred).
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlacePolygonRegionOption;

import java.util.TreeMap;

public class AbroadPolygonRegionParams extends TreeMap<String, String> {

    public void apply(AbroadPlacePolygonRegionOption option) {
        put("query", option.query);
    }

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
