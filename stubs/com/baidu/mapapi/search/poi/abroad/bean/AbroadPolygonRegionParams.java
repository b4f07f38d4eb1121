// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the parameters of an overseas place search within a region,
// by name, as they are signed and sent (names inferred).
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlacePolygonRegionOption;

public class AbroadPolygonRegionParams extends AbroadSignedParams {

    public void apply(AbroadPlacePolygonRegionOption option) {
        put("query", option.query);
    }
}
