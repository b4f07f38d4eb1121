// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers: receives geocoding answers.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
