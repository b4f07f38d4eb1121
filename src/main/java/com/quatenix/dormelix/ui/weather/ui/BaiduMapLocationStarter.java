/*
 * Starts Baidu location updates for BaiduMapActivity, as a Kotlin Function0 whose action is fixed
 * by the type given at construction. Type 1 only starts the activity's locationClient, so it
 * depends on a listener registered earlier. Type 0 and every other value first register the
 * activity's locationListener on the client and then start it. Each step is skipped when
 * locationClient is null, and invoke always returns Unit.
 */
package com.quatenix.dormelix.ui.weather.ui;

import com.baidu.location.LocationClient;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BaiduMapLocationStarter implements Function0<Unit> {
    public final int type;
    public final BaiduMapActivity activity;

    public BaiduMapLocationStarter(BaiduMapActivity baiduMapActivity, int i10) {
        this.type = i10;
        this.activity = baiduMapActivity;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        switch (this.type) {
            case 0:
                BaiduMapActivity baiduMapActivity = this.activity;
                LocationClient locationClient = baiduMapActivity.locationClient;
                if (locationClient != null) {
                    // Registering before start means the listener is in place when updates begin.
                    locationClient.registerLocationListener(baiduMapActivity.locationListener);
                }
                LocationClient locationClient2 = baiduMapActivity.locationClient;
                if (locationClient2 != null) {
                    locationClient2.start();
                }
                return Unit.INSTANCE;
            case 1:
                LocationClient locationClient3 = this.activity.locationClient;
                // No listener is registered in this branch, so fixes reach only listeners already
                // on the client.
                if (locationClient3 != null) {
                    locationClient3.start();
                }
                return Unit.INSTANCE;
            default:
                BaiduMapActivity baiduMapActivity2 = this.activity;
                LocationClient locationClient4 = baiduMapActivity2.locationClient;
                if (locationClient4 != null) {
                    locationClient4.registerLocationListener(baiduMapActivity2.locationListener);
                }
                LocationClient locationClient5 = baiduMapActivity2.locationClient;
                if (locationClient5 != null) {
                    locationClient5.start();
                }
                return Unit.INSTANCE;
        }
    }
}
