package com.quatenix.dormelix.module.fishing_pond.poi_search;

import android.text.TextUtils;


import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quatenix.dormelix.common.location.LocationFailTips;

public final class FishingPondLocationListener extends BDAbstractLocationListener {
    public final FishingPondMapActivity activity;

    public FishingPondLocationListener(FishingPondMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        FishingPondMapActivity activity = this.activity;
        int flag = FishingPondMapActivity.DEFAULT_FLAG;
        activity.getBinding().ivMyLoc.setEnabled(true);
        // A null location, Double.MIN_VALUE in either coordinate, or an empty city all count as a
        // failed fix.
        if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE || TextUtils.isEmpty(location.getCity())) {
            LocationFailTips.notifyLocationFailed(activity, activity);
        } else {
            // currentLatLng and selectedAddress are set before the map moves. The locate and
            // search buttons read both of them.
            activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            String city = location.getCity();
            activity.selectedAddress = city;
            LocationFailTips.notifyLocationSuccess(activity, activity);
            BaiduMap map = activity.getBinding().mapView.getMap();
            MyLocationData.Builder accuracyBuilder = new MyLocationData.Builder().accuracy(location.getRadius());
            LatLng latLng = activity.currentLatLng;
            MyLocationData.Builder latitude = accuracyBuilder.latitude(latLng.latitude);
            LatLng latLng2 = activity.currentLatLng;
            map.setMyLocationData(latitude.longitude(latLng2.longitude).build());
            LatLng latLng3 = activity.currentLatLng;
            activity.moveToLocation(latLng3, false);
            // The client stops after the first good fix, so a newer position needs another start
            // from the locate button.
            LocationClient locationClient = activity.locationClient;
            if (locationClient != null) {
                locationClient.stop();
            }
            activity.adjustZoomControlsMargin();
        }
    }
}
