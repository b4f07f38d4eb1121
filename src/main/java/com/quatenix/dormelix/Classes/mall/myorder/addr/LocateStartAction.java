/*
 * Kotlin no-argument callback that starts location on a MapSelectAddressActivity. Modes 0 and 1
 * both register a new mode-0 MapLocationListener on the activity's client and then start it. Any
 * other mode only starts the client and adds no listener.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

import com.baidu.location.LocationClient;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * 启动定位
 */
public final class LocateStartAction implements Function0<Unit> {

    public final int mode;
    public final MapSelectAddressActivity activity;

    public LocateStartAction(MapSelectAddressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                MapSelectAddressActivity selectActivity = this.activity;
                LocationClient client = selectActivity.locationClient;
                if (client != null) {
                    // A fresh listener is registered on every invocation.
                    client.registerLocationListener(new MapLocationListener(selectActivity, 0));
                }

                // The field is read again before starting, so a null client skips both registering
                // and starting.
                client = selectActivity.locationClient;
                if (client != null) {
                    client.start();
                }

                return Unit.INSTANCE;
            case 1:
                MapSelectAddressActivity owner = this.activity;
                LocationClient ownerClient = owner.locationClient;
                if (ownerClient != null) {
                    ownerClient.registerLocationListener(new MapLocationListener(owner, 0));
                }

                ownerClient = owner.locationClient;
                if (ownerClient != null) {
                    ownerClient.start();
                }

                return Unit.INSTANCE;
            default:
                LocationClient startClient = this.activity.locationClient;
                if (startClient != null) {
                    startClient.start();
                }

                return Unit.INSTANCE;
        }
    }
}
