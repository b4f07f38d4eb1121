// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), not served and built on a native renderer
// (libBaiduMapSDK_*.so) and Baidu's map servers: makes map status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, Float.NaN);
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status.target, status.zoom);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
