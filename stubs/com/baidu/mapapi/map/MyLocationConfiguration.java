// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), not served and built on a native renderer
// (libBaiduMapSDK_*.so) and Baidu's map servers: how the map shows the user's position.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
