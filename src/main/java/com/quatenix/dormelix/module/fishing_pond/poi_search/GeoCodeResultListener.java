/*
 * Receives reverse-geocoding answers for the map screen and turns each into a marker; forward
 * geocoding results are ignored. A null result or any error code shows a "no results" toast and
 * stops. Otherwise the event is tracked, and a PoiInfo is built from the result's location, with
 * its address as the name and its semantic description as the address.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import app.util.ScaffoldLayout;

import utils.ToastUtils;

public final class GeoCodeResultListener implements OnGetGeoCoderResultListener {
    public final FishingPondMapActivity activity;

    public GeoCodeResultListener(FishingPondMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.show("没有找到检索结果");
            return;
        }

        ScaffoldLayout.track("satellite_selectPoint");

        PoiInfo poiInfo = new PoiInfo();
        poiInfo.location = reverseGeoCodeResult.getLocation();
        poiInfo.name = reverseGeoCodeResult.getAddress();
        poiInfo.address = reverseGeoCodeResult.getSematicDescription();

        FishingPondMapActivity activity = this.activity;
        int flag = FishingPondMapActivity.DEFAULT_FLAG;
        // Passes false here, where the search-result path in FishingPondMapListener passes true.
        activity.showPoiMarker(poiInfo, false);

    }
}
