// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the parameters of an overseas place detail request,
// by name, as they are signed and sent (names inferred).
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlaceDetailOption;

import java.util.TreeMap;

public class AbroadPlaceDetailParams extends TreeMap<String, String> {

    public void apply(AbroadPlaceDetailOption option) {
        put("uids", option.uids);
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
