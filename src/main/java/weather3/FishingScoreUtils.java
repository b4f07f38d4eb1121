/*
 * Turns one hour's temperature, sky condition, wind speed, wind direction and pressure into a
 * fishing score, a tip text and a matching score band. It uses per-factor rows looked up through
 * WeatherDBManager, and the score bands come from WeatherConfig. The same wind lookups also build
 * a wind level and direction label. A separate helper picks the User-Agent for a request URL from
 * its host prefix or from the init configuration.
 */
package weather3;

import android.text.TextUtils;

import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.WeatherConfig;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;
import com.quatenix.dormelix.common.conf.model.weatherinfo.ScoreConfigModel;
import com.quatenix.dormelix.common.database.weather.WeatherDBManager;
import com.quatenix.dormelix.common.database.weather.table.WeatherTablePressure;
import com.quatenix.dormelix.common.database.weather.table.WeatherTableSkycon;
import com.quatenix.dormelix.common.database.weather.table.WeatherTableTemperature;
import com.quatenix.dormelix.common.database.weather.table.WeatherTableWindDirection;
import com.quatenix.dormelix.common.database.weather.table.WeatherTableWindSpeed;
import com.quatenix.dormelix.ui.weather.model.FishingScoreModel;
import com.quatenix.dormelix.ui.weather.model.WindModel;

import s.NameUtils;
import app.layout2.ApiRequestHelper;
import config.AppConstants;

/**
 * <p>钓鱼指数
 */
public abstract class FishingScoreUtils {
    public static FishingScoreModel buildFishingScore(int temperature, String skycon
            , int wind_speed, float wind_direction, int pressure) {
        // Each lookup returns a table row carrying that factor's score, an extreme flag and guide
        // strings; the rows are dereferenced below without null checks.
        WeatherTableTemperature hour_fishing_temperature_score = WeatherDBManager.getHourFishingTemperatureScore(temperature);
        WeatherTableSkycon hour_fishing_weather_score = WeatherDBManager.getHourFishingWeatherScore(skycon);
        WeatherTableWindSpeed hour_fishing_wind_speed_score = WeatherDBManager.getHourFishingWindSpeedScore(wind_speed);
        WeatherTableWindDirection hour_fishing_wind_direction_score = WeatherDBManager.getHourFishingWindDirectionScore(wind_direction);
        WeatherTablePressure hour_fishing_pressure_score = WeatherDBManager.getHourFishingPressureScore(pressure);

        FishingScoreModel model = new FishingScoreModel();
        //温度、天气或风速任一项为极端情况（extreme为1）则记0分
        if (hour_fishing_temperature_score.getExtreme() == 1 || hour_fishing_weather_score.getExtreme() == 1 || hour_fishing_wind_speed_score.getExtreme() == 1) {
            model.totalScore = 0;
        } else {
            //加权计算总分
            float totalScore = 0;
            // The weights add up to 1.0, so the total stays on the factor scores' scale. For
            // example, scores of 80, 60, 100, 50 and 50 give 28 + 18 + 25 + 2.5 + 2.5 = 75.5,
            // stored as 75.
            totalScore += hour_fishing_temperature_score.getScore() * 0.35f;
            totalScore += hour_fishing_weather_score.getScore() * 0.30f;
            totalScore += hour_fishing_wind_speed_score.getScore() * 0.25f;
            totalScore += hour_fishing_pressure_score.getScore() * 0.05f;
            totalScore += hour_fishing_wind_direction_score.getScore() * 0.05f;
            //范围检查
            if (totalScore < 0) {
                totalScore = 0;
            } else if (totalScore > 100) {
                totalScore = 100;
            }
            // The cast drops the fraction after the total has been clamped to 0–100.
            model.totalScore = (int) totalScore;
        }

        //加入guide_tips
        StringBuilder tips = new StringBuilder();
        // Tips are collected in a fixed order (temperature, sky, wind speed, sky, temperature),
        // each followed by a full-width comma except the fifth.
        if (!TextUtils.isEmpty(hour_fishing_temperature_score.getGuide_str_1())) {
            tips.append(hour_fishing_temperature_score.getGuide_str_1()).append("，");
        }

        if (!TextUtils.isEmpty(hour_fishing_weather_score.getGuide_str_2())) {
            tips.append(hour_fishing_weather_score.getGuide_str_2()).append("，");
        }

        if (!TextUtils.isEmpty(hour_fishing_wind_speed_score.getGuide_str_3())) {
            tips.append(hour_fishing_wind_speed_score.getGuide_str_3()).append("，");
        }

        if (!TextUtils.isEmpty(hour_fishing_weather_score.getGuide_str_4())) {
            tips.append(hour_fishing_weather_score.getGuide_str_4()).append("，");
        }

        if (!TextUtils.isEmpty(hour_fishing_temperature_score.getGuide_str_5())) {
            tips.append(hour_fishing_temperature_score.getGuide_str_5());
        }

        String totalStr = tips.toString();
        // Removes the trailing separator left when the last non-empty tip was not the fifth one.
        if (totalStr.endsWith("，")) {
            totalStr = totalStr.substring(0, totalStr.length() - 1);
        }
        // A guide string ending in a full stop followed by the separator would read "。，"; this
        // collapses each such pair to a single comma.
        model.tips = totalStr.replaceAll("。，", "，");

        model.tempScore = hour_fishing_temperature_score.getScore();
        model.skyConScore = hour_fishing_weather_score.getScore();
        model.speedScore = hour_fishing_wind_speed_score.getScore();
        model.directionScore = hour_fishing_wind_direction_score.getScore();
        model.pressureScore = hour_fishing_pressure_score.getScore();

        //匹配分数配置
        for (ScoreConfigModel scoreConfigModel : WeatherConfig.getScoreConfigList()) {
            // Bands are checked in list order with both ends inclusive, so when ranges overlap the
            // first band covering the total wins.
            if (model.totalScore >= scoreConfigModel.low && model.totalScore <= scoreConfigModel.high) {
                model.scoreConfig = scoreConfigModel;
                break;
            }
        }

        // A total that falls in no band gets the first configured band; with an empty list
        // scoreConfig stays null.
        if (model.scoreConfig == null && !WeatherConfig.getScoreConfigList().isEmpty()) {
            model.scoreConfig = WeatherConfig.getScoreConfigList().get(0);
        }

        return model;
    }

    /**
     * 生成风力风向
     */
    public static WindModel buildWindModel(float wind_direction, int wind_speed) {
        WeatherTableWindDirection windDirection = WeatherDBManager.getHourFishingWindDirectionScore(wind_direction);
        WeatherTableWindSpeed windSpeed = WeatherDBManager.getHourFishingWindSpeedScore(wind_speed);

        String name = windDirection.getWind_direction_name();
        // The level comes from the speed row, and the label is the direction name followed by "风"
        // (wind).
        WindModel windModel = new WindModel(windSpeed.getWind_level(), NameUtils.concat(name, "风"));
        return windModel;
    }

    /**
     * 根据目标链接，获取对应的User-Agent
     */
    public static String getUserAgent(String url) {
        // Requests to either of these two hosts use the API User-Agent, ahead of any configured
        // value.
        if (url.startsWith("https://api.weather-host.example") || url.startsWith("https://api.mirror-host.example")) {
            return ApiRequestHelper.getApiUserAgent();
        }

        String defaultUa = AppConstants.CONFIG_NAME;

        // For every other URL, the init configuration's weather_info.ua_config is returned when it
        // is set.
        final InitInfoConfigModel initInfoModel = AppInitConfig.getInitInfoModel();
        final InitInfoConfigModel.WeatherInfo weatherInfo = initInfoModel.weather_info;

        // An empty configured value falls back to the app's own user agent; defaultUa is not what
        // gets returned here.
        if (TextUtils.isEmpty(weatherInfo.ua_config))
            return ApiRequestHelper.getUserAgent();

        return weatherInfo.ua_config;
    }
}
