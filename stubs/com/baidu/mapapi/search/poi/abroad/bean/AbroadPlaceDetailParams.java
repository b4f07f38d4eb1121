// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the parameters of an overseas place detail request,
// by name, as they are signed and sent (names inferred).
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlaceDetailOption;

public class AbroadPlaceDetailParams extends AbroadSignedParams {

    public void apply(AbroadPlaceDetailOption option) {
        put("uids", option.uids);
    }
}
