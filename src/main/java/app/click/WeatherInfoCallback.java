/*
 * Fills a pond header row's weather block when a real-time weather result arrives, writing
 * temperature, sky description and fishing score name into the holder it was built with.
 */
package app.click;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.weatherinfo.ScoreConfigModel;
import com.quatenix.dormelix.ui.weather.RealTimeWeatherCallback;
import com.quatenix.dormelix.ui.weather.model.FishingScoreModel;
import com.quatenix.dormelix.ui.weather.model.RealTimeWeatherModel;

import weather3.FishingScoreUtils;
import weather3.WeatherWarningUtils;

public final class WeatherInfoCallback implements RealTimeWeatherCallback {

    public final BaseViewHolder holder;

    public WeatherInfoCallback(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(RealTimeWeatherModel weatherModel) {
        // A null model, result or realtime section leaves the block unchanged.
        if (weatherModel != null && weatherModel.getResult() != null && weatherModel.getResult().getRealtime() != null) {
            RealTimeWeatherModel.ResultBean.RealTimeBean realTimeBean = weatherModel.getResult().getRealtime();
            // Temperature is cast to int for display, so 23.7 becomes "23"; that same cast value,
            // together with int-cast wind speed and pressure, feeds the fishing score.
            String temp = (int)realTimeBean.getTemperature() + "";
            String desc = WeatherWarningUtils.getPhenomenonText(realTimeBean.getSkycon());
            FishingScoreModel fishingScoreModel = FishingScoreUtils.buildFishingScore((int)realTimeBean.getTemperature(), realTimeBean.getSkycon(), (int)realTimeBean.getWind().getSpeed(), realTimeBean.getWind().getDirection(), (int)realTimeBean.getPressure());

            if (!TextUtils.isEmpty(temp)) {
                this.holder.setText(R.id.temp, temp);
            }

            if (!TextUtils.isEmpty(desc)) {
                this.holder.setText(R.id.weather_des, desc);
            }

            ScoreConfigModel scoreConfigModel = fishingScoreModel.scoreConfig;
            // The score name is written only when the score carries a config, just as an empty
            // description leaves the previous text in place.
            if (scoreConfigModel != null) {
                this.holder.setText(R.id.fish_des, scoreConfigModel.name);
            }


        }
    }
}
