// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the parameters of an overseas place search around a point,
// by name, as they are signed and sent (names inferred).
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAroundRegionOption;

public class AbroadAroundRegionParams extends AbroadSignedParams {

    public void apply(AbroadPlaceAroundRegionOption option) {
        put("query", option.query);
    }
}
