/*
 * Handles a location fix for the fishing-pond map screen. A null fix, a latitude or longitude
 * equal to Double.MIN_VALUE, or an empty city counts as a failure and only triggers the failure
 * tip. Otherwise the point and city are stored on the activity, the map's my-location data is set
 * with the fix's accuracy, and the camera moves there. The location client is then stopped and the
 * zoom controls are adjusted.
 */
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
        // The my-location button is re-enabled on every callback, whether the fix failed or not.
        activity.getBinding().ivMyLoc.setEnabled(true);
        if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE || TextUtils.isEmpty(location.getCity())) {
            LocationFailTips.notifyLocationFailed(activity, activity);
        } else {
            activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            String city = location.getCity();
            // selectedAddress holds only the city name. FishingPondMapClickListener checks it
            // before opening the search page and passes it as "cityName".
            activity.selectedAddress = city;
            LocationFailTips.notifyLocationSuccess(activity, activity);
            BaiduMap map = activity.getBinding().mapView.getMap();
            MyLocationData.Builder accuracyBuilder = new MyLocationData.Builder().accuracy(location.getRadius());
            MyLocationData.Builder latitude = accuracyBuilder.latitude(activity.currentLatLng.latitude);
            map.setMyLocationData(latitude.longitude(activity.currentLatLng.longitude).build());
            activity.moveToLocation(activity.currentLatLng, false);
            LocationClient locationClient = activity.locationClient;
            if (locationClient != null) {
                // Stopping after the first good fix means further fixes come only after the client
                // is started again, as LocationStartTask does.
                locationClient.stop();
            }
            activity.adjustZoomControlsMargin();
        }
    }
}
