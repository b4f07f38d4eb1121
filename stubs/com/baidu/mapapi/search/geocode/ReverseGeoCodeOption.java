// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers: a request for the address of a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    private LatLng location;
    private int newVersion;
    int radius = 1000;
    private int pageNum;
    private int pageSize = 10;

    public ReverseGeoCodeOption location(LatLng value) {
        location = value;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int value) {
        newVersion = value;
        return this;
    }

    public ReverseGeoCodeOption radius(int value) {
        radius = value;
        return this;
    }

    public ReverseGeoCodeOption pageNum(int value) {
        pageNum = value;
        return this;
    }

    public ReverseGeoCodeOption pageSize(int value) {
        pageSize = value;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }
}
