/*
 * Holds one weather forecast read from JSON and renders it as Chinese text lines. parseJson copies
 * ten string fields. formatFroecast then writes nine of those fields (weatherType is not written)
 * as "label：value" lines in a fixed order: weather, real-time temperature, air pressure,
 * temperature, wind direction, wind force, wind speed, feels-like temperature and relative
 * humidity.
 */
package com.quatenix.dormelix.Classes.Index.model;

import android.text.TextUtils;

import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;

import org.json.JSONObject;

public class ForecastModel extends HAModel implements HAModelItem {
    public String weatherType;
    public String weather;
    public String temperature;
    public String wind;
    public String windLevel;
    public String windSpeed;
    public String realTemperature;
    public String airpressure;
    public String feelst;
    public String humidity;



    @Override
    public void parseJson(JSONObject json) {
        // optString gives "" for a missing key and the text "null" for a JSON null, so fields are
        // never Java null after parsing.
        weatherType = json.optString("weather_type");
        weather = json.optString("weather");
        temperature = json.optString("temperature");
        wind = json.optString("wind");
        windLevel = json.optString("wind_level");
        windSpeed = json.optString("wind_speed");
        realTemperature = json.optString("real_temperature");
        airpressure = json.optString("airpressure");
        feelst = json.optString("feelst");
        humidity = json.optString("humidity");
    }

    /**
     * Each field that is empty or the literal "null" produces its label followed by "暂无数据" (no
     * data) instead of a value. Every line, including the last, ends in a newline. For example,
     * weather "cloudy" with everything else missing gives "天气：cloudy\n" followed by eight
     * placeholder lines.
     */
    public String formatFroecast(){
        StringBuilder sb = new StringBuilder();

        if (TextUtils.isEmpty(weather) || weather.equals("null")){
            sb.append("天气：暂无数据\n");
        }else {
            sb.append("天气："+weather+"\n");
        }

        if (TextUtils.isEmpty(realTemperature) || realTemperature.equals("null")){
            sb.append("实时气温：暂无数据\n");
        }else {
            sb.append("实时气温："+realTemperature+"\n");
        }

        if (TextUtils.isEmpty(airpressure) || airpressure.equals("null")){
            sb.append("气压：暂无数据\n");
        }else {
            sb.append("气压："+airpressure+"\n");
        }

        if (TextUtils.isEmpty(temperature) || temperature.equals("null")){
            sb.append("气温：暂无数据\n");
        }else {
            sb.append("气温："+temperature+"\n");
        }

        if (TextUtils.isEmpty(wind) || wind.equals("null")){
            sb.append("风向：暂无数据\n");
        }else {
            sb.append("风向："+wind+"\n");
        }

        if (TextUtils.isEmpty(windLevel) || windLevel.equals("null")){
            sb.append("风力：暂无数据\n");
        }else {
            sb.append("风力："+windLevel+"\n");
        }

        if (TextUtils.isEmpty(windSpeed) || windSpeed.equals("null")){
            sb.append("风速：暂无数据\n");
        }else {
            sb.append("风速："+windSpeed+"\n");
        }


        if (TextUtils.isEmpty(feelst) || feelst.equals("null")){
            sb.append("体感温度：暂无数据\n");
        }else {
            sb.append("体感温度："+feelst+"\n");
        }

        if (TextUtils.isEmpty(humidity) || humidity.equals("null")){
            sb.append("相对湿度：暂无数据\n");
        }else {
            sb.append("相对湿度："+humidity+"\n");
        }
        return sb.toString();
    }
}
