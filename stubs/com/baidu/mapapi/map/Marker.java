// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), not served and built on a native renderer
// (libBaiduMapSDK_*.so) and Baidu's map servers: a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private boolean draggable;
    private int yOffset;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        title = options.title;
        draggable = options.draggable;
        yOffset = options.yOffset;
        zIndex = options.zIndex;
        extraInfo = options.extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng value) {
        position = value;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor value) {
        icon = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }
}
