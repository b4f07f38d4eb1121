// Stand-in for the Baidu Map utilities (com.baidu.lbsyun:BaiduMapSDK_Util), not served: the two ends of a route to plan.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {

    LatLng startPoint;
    LatLng endPoint;
    String startName;
    String endName;

    public RouteParaOption startPoint(LatLng value) {
        startPoint = value;
        return this;
    }

    public RouteParaOption endPoint(LatLng value) {
        endPoint = value;
        return this;
    }

    public RouteParaOption startName(String value) {
        startName = value;
        return this;
    }

    public RouteParaOption endName(String value) {
        endName = value;
        return this;
    }
}
