// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the parameters of an overseas place suggestion,
// by name, as they are signed and sent (names inferred).
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.search.poi.abroad.AbroadPlaceSuggestOption;

public class AbroadPlaceSuggestParams extends AbroadSignedParams {

    public void apply(AbroadPlaceSuggestOption option) {
        put("query", option.query);
    }
}
