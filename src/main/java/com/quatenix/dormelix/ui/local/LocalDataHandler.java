/*
 * Routes one callback value to the local fragment according to the type chosen at construction.
 * Type 0 treats the value as real-time weather for the header, and any other type treats it as
 * page data for the card-loading continuation.
 */
package com.quatenix.dormelix.ui.local;



import com.quatenix.dormelix.ui.local.bean.LocalPageData;
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LocalDataHandler implements Function1 {
    public final int type;
    public final LocalFragment fragment;

    public LocalDataHandler(LocalFragment localFragment, int i2) {
        this.type = i2;
        this.fragment = localFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects the weather path, and every other value takes the default branch.
        switch (this.type) {
            case 0:
                RealTimeWeatherModel realTimeWeatherModel = (RealTimeWeatherModel) obj;
                this.fragment.binding.llHeader.setWeatherData(realTimeWeatherModel);
                return Unit.INSTANCE;
            default:
                LocalCardsLoadContinuation.createDataCallback(this.fragment, (LocalPageData) obj);
                return Unit.INSTANCE;
        }
    }
}
