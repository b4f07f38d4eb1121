/*
 * A no-argument Kotlin callback that starts the map activity's location client if one exists and
 * returns Unit. FishingPondMapClickListener hands it to ensureLocationForUserAction when the
 * location button is pressed.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search;

import com.baidu.location.LocationClient;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LocationStartTask implements Function0 {
    public final int mode;
    public final FishingPondMapActivity activity;

    public LocationStartTask(FishingPondMapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LocationClient locationClient = this.activity.locationClient;
        if (locationClient != null) {
            locationClient.start();
        }
        return Unit.INSTANCE;
    }
}
