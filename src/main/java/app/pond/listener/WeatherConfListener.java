/*
 * Callback that receives the weather configuration of a pond detail model.
 */
package app.pond.listener;

import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModel;

/**
 *
 * 水域详情中天气配置的回调
 * */
public interface WeatherConfListener {
    public void onWeatherConf(PondDetailModel.WeatherConfBean weatherConf);
}
