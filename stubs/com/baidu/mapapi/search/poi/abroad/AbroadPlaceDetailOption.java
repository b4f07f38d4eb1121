// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the place ids whose overseas details are asked for.
package com.baidu.mapapi.search.poi.abroad;

public class AbroadPlaceDetailOption {

    public String uids;

    public String getUids() {
        return uids;
    }
}
