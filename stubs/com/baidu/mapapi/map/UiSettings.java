// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), not served and built on a native renderer
// (libBaiduMapSDK_*.so) and Baidu's map servers: the map's gesture and compass switches.
package com.baidu.mapapi.map;

public final class UiSettings {

    private boolean compassEnabled = true;
    private boolean enlargeCenterWithDoubleClick;

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean value) {
        compassEnabled = value;
    }

    public void setEnlargeCenterWithDoubleClickEnable(boolean value) {
        enlargeCenterWithDoubleClick = value;
    }
}
