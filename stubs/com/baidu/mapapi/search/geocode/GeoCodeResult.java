// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers: the place found for an address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private LatLng location;
    private String address;

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
