/*
 * Handles a location fix for EditOrderAddressActivity: stops the activity's location client, picks
 * a coordinate and asks the activity's geocoder to reverse-geocode it. The address therefore
 * arrives later through the geocoder's own result callback.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import config.AppConstants;

/**
 * 定位监听
 */
public final class EditOrderLocationListener implements BDLocationListener {

    public final EditOrderAddressActivity activity;

    public EditOrderLocationListener(EditOrderAddressActivity frag) {
        this.activity = frag;
    }

    @Override
    public final void onReceiveLocation(BDLocation bdLocation) {
        // A null fix returns early without stopping the client.
        if (bdLocation == null) {
            int defaultValue = EditOrderAddressActivity.DEFAULT_FLAG;
            return;
        }

        if (activity.locationClient != null)
            activity.locationClient.stop();// 停止定位
        LatLng center = null;
        // When the fix has no country, the last saved location is used instead; it is split as
        // "longitude,latitude", so index 1 is the latitude.
        if (bdLocation.getCountry() == null) {
            String effectiveLocation = AppConstants.getLastLocation();
            if (!TextUtils.isEmpty(effectiveLocation)) {
                String[] loc = effectiveLocation.split(",");
                center = new LatLng(Double.parseDouble(loc[1]), Double.parseDouble(loc[0]));
            }
        }
        // Falls back to the fix's own coordinates when the fix has a country or no saved location
        // exists.
        if (center == null)
            center = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

        if (activity.geoCoder != null) {
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                    .location(center);
            activity.geoCoder.reverseGeoCode(reverseGeoCodeOption);//反向地址解析
        }
    }
}
