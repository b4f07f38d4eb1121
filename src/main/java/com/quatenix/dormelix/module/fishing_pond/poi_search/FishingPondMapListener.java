/*
 * Serves the map screen in two roles. On a long press, it asks the activity's GeoCoder to
 * reverse-geocode the pressed point; the answer arrives asynchronously through the geocoder's
 * result listener. As an activity-result callback, it takes a PoiInfo returned under "poiInfo" and
 * shows it as a marker.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public final class FishingPondMapListener implements BaiduMap.OnMapLongClickListener, ActivityResultCallback<ActivityResult> {
    public final FishingPondMapActivity activity;

    public FishingPondMapListener(FishingPondMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        FishingPondMapActivity activity = this.activity;
        int flag = FishingPondMapActivity.DEFAULT_FLAG;
        // -1 is Activity.RESULT_OK. Cancelled results, and results without an intent or a PoiInfo,
        // are ignored.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                PoiInfo poiInfo = (PoiInfo) data.getParcelableExtra("poiInfo");
                if (poiInfo != null) {
                    activity.showPoiMarker(poiInfo, true);
                }
            }
        }
    }



    @Override
    public void onMapLongClick(LatLng it) {
        GeoCoder geoCoder = this.activity.geoCoder;
        if (geoCoder != null) {
            // If geoCoder is still null, the long press does nothing.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(it));
        }
    }
}
