/*
 * Receives location fixes and applies them to one of three map screens chosen by mode: 0 casts the
 * owner to MapSelectAddressActivity, 1 to BaiduFishMapActivity, any other value to
 * BaiduMapActivity, so mode must match the owner's real class. Each branch ignores a null fix. A
 * latitude or longitude equal to Double.MIN_VALUE counts as a failed fix and is reported through
 * LocationFailTips. Otherwise the branch reports success, stores the coordinates on the activity
 * and recenters its map. Only mode 0 updates the city label and draws a center marker, while the
 * other two also copy the coordinates into a saved pair.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.database.region.CityDBManager;
import com.quatenix.dormelix.common.location.LocationFailTips;
import com.quatenix.dormelix.ui.weather.ui.BaiduFishMapActivity;
import com.quatenix.dormelix.ui.weather.ui.BaiduMapActivity;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

import utils.AppUtils;
import utils.NetUtil;
import utils.ToastUtils;

public final class MapLocationListener extends BDAbstractLocationListener {

    /**
     * Selects the branch taken in onReceiveLocation and is fixed at construction.
     */
    public final int mode;
    public final BaseV3Activity activity;

    public MapLocationListener(BaseV3Activity owner, int mode) {
        super();
        this.mode = mode;
        this.activity = owner;
    }

    @Override
    public final void onReceiveLocation(BDLocation loc) {
        int mode = this.mode;
        BDLocation received = loc;
        BaseV3Activity owner = this.activity;
        BitmapDescriptor descriptor;
        MarkerOptions options;
        Overlay overlay;
        switch (mode) {
            case 0:
                // The cast runs before the null check, so a wrong owner class throws even for a
                // null fix.
                MapSelectAddressActivity selectActivity = (MapSelectAddressActivity) owner;
                if (loc == null) {
                    return;
                }

                // Without a map view or map there is nothing to draw, so the fix is dropped and no
                // tips are shown.
                if (selectActivity.mapView == null || selectActivity.baiduMap == null) {
                    return;
                }

                // Double.MIN_VALUE marks a fix without coordinates; when offline, a network toast
                // is shown before the failure tip.
                if (loc.getLatitude() == Double.MIN_VALUE || loc.getLongitude() == Double.MIN_VALUE) {
                    if (!NetUtil.isConnected()) {
                        ToastUtils.showShort("网络连接异常，请检查您的网络状态，稍后重试！");
                    }
                    LocationFailTips.notifyLocationFailed(selectActivity, selectActivity);
                    return;
                }
                LocationFailTips.notifyLocationSuccess(selectActivity, selectActivity);

                selectActivity.latitude = received.getLatitude();
                selectActivity.longitude = received.getLongitude();
                received.getLatitude();
                int defaultValue =  MapSelectAddressActivity.defaultValue;
                received.getLongitude();
                // The city label is kept as it is if the city is not in the local region database,
                // whose lookup then answers an item without a short name.
                String shortName = CityDBManager.getInstance().getRegionCityByName(received.getCity())
                        .getShort_name();
                // An empty short name keeps the previous city label.
                if (!TextUtils.isEmpty(shortName)) {
                    selectActivity.cityName = shortName;
                    selectActivity.getBinding().tvSelectCity.setText(selectActivity.cityName);
                }

                LatLng origin = new LatLng(loc.getLatitude(), loc.getLongitude());

                // The marker uses the center icon, with a yOffset of 22.5dp converted to pixels.
                descriptor = BitmapDescriptorFactory.fromResource(R.drawable.address_location_center);
                options = new MarkerOptions().yOffset(AppUtils.dp2px(22.5f)).position(origin).icon(descriptor);
                options.getClass();

                // Removes the previous marker first so repeated fixes leave only one on the map.
                overlay = selectActivity.mapOverlay;
                if (overlay != null) {
                    overlay.remove();
                }

                // baiduMap is checked again, and with no map the stored overlay becomes null.
                overlay = selectActivity.baiduMap == null ? null : selectActivity.baiduMap.addOverlay(options);

                selectActivity.mapOverlay = overlay;
                // Recentering uses the fix itself, the same values just stored on the activity.
                selectActivity.centerMapOn(loc.getLatitude(), loc.getLongitude());
                return;
            case 1:
                BaiduFishMapActivity fishMapActivity = (BaiduFishMapActivity) owner;
                if (loc == null) {
                    return;
                }
                // The fish map only needs baiduMap, unlike mode 0, which also needs mapView.
                if (fishMapActivity.baiduMap == null) {
                    return;
                }
                if (loc.getLatitude() == Double.MIN_VALUE || loc.getLongitude() == Double.MIN_VALUE) {
                    LocationFailTips.notifyLocationFailed(fishMapActivity, fishMapActivity);
                    return;
                }
                LocationFailTips.notifyLocationSuccess(fishMapActivity, fishMapActivity);
                fishMapActivity.latitude = received.getLatitude();
                fishMapActivity.longitude = received.getLongitude();
                // The saved pair copies the fix alongside the live latitude and longitude.
                fishMapActivity.savedLatitude = received.getLatitude();
                fishMapActivity.savedLongitude = received.getLongitude();

                received.getAdCode();
                fishMapActivity.moveToLocation(fishMapActivity.latitude, fishMapActivity.longitude);
                return;

            default:
                BaiduMapActivity mapActivity = (BaiduMapActivity) owner;
                if (loc == null) {
                    return;
                }
                // This branch has no map-null guard before moving the map.
                if (loc.getLatitude() == Double.MIN_VALUE || loc.getLongitude() == Double.MIN_VALUE) {
                    LocationFailTips.notifyLocationFailed(mapActivity, mapActivity);
                    return;
                }
                LocationFailTips.notifyLocationSuccess(mapActivity, mapActivity);

                mapActivity.latitude = received.getLatitude();
                mapActivity.longitude = received.getLongitude();
                mapActivity.savedLatitude = received.getLatitude();
                mapActivity.savedLongitude = received.getLongitude();
                // Only this branch stores the fix's ad code, as cityCode.
                mapActivity.cityCode = received.getAdCode();

                mapActivity.moveMapTo(mapActivity.latitude, mapActivity.longitude);
        }
    }
}
