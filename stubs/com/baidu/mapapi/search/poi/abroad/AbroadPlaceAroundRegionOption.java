// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the text an overseas place search looks for around a point.
package com.baidu.mapapi.search.poi.abroad;

public class AbroadPlaceAroundRegionOption {

    public String query;

    public String getQuery() {
        return query;
    }
}
