// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search, not served): the text an overseas place search looks for in an administrative region.
package com.baidu.mapapi.search.poi.abroad;

public class AbroadPlaceAdministrativeRegionOption {

    public String query;

    public String getQuery() {
        return query;
    }
}
