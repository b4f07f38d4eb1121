/*
 * Handles the map screen's buttons, with the mode chosen at construction. Mode 0 goes back, mode 1
 * asks for location and re-centers on the last known point, and any other mode opens the POI
 * search page. The search opens only when selectedAddress, which FishingPondLocationListener fills
 * from a successful fix, is not blank; its result returns through the activity's activityLauncher.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.baidu.mapapi.model.LatLng;
import com.quatenix.dormelix.common.location.LocationFailTips;

import utils.ToastUtils;

import kotlin.text.StringsKt;

/**
 * 用于布局按钮的点击事件
 */
public final class FishingPondMapClickListener implements View.OnClickListener {
    public final int mode;
    public final FishingPondMapActivity activity;

    public FishingPondMapClickListener(FishingPondMapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FishingPondMapActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int flag = FishingPondMapActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                return;
            }
            case 1: {
                int flag = FishingPondMapActivity.DEFAULT_FLAG;
                // LocationStartTask is handed over to restart the location client. The camera move
                // below uses the point already stored, not the fix this may produce.
                LocationFailTips.ensureLocationForUserAction(activity, activity, new LocationStartTask(activity, 2));
                LatLng latLng = activity.currentLatLng;
                if (latLng != null) {
                    // Before any fix has arrived, currentLatLng is null and the camera stays where
                    // it is.
                    activity.moveToLocation(latLng, true);
                }
                return;
            }
            default:
                // isBlank also treats a whitespace-only address as missing, so the toast is shown
                // instead of opening the search.
                if (StringsKt.isBlank(activity.selectedAddress)) {
                    ToastUtils.show("当前位置获取失败，无法使用此功能");
                } else {
                    ActivityResultLauncher launcher = activity.activityLauncher;
                    Intent intent = new Intent(activity, FishingPondPoiSearchActivity.class);
                    intent.putExtra("cityName", activity.selectedAddress);
                    launcher.launch(intent);
                }
                return;
        }
    }


}
