package com.quatenix.dormelix.common.conf.model.weatherinfo;

import androidx.annotation.Keep;

import java.util.List;

/**
 * desc 天气相关配置
 */
@Keep
public class WeatherInfoModel {
    public String qr_image; //天气图片的二维码背面（290*160）
    public String api_model; //天气api配置 1:老模式  2:新模式
    public int api_refresh_time; //从API刷新间隔（分钟）
    public String ua_config; //天气api头部UA的标识 http.UserAgent匹配该字符串替换成新的UA
    public List<ScoreConfigModel> score_config; //天气api 评分评语 配置
    public String real_data_api; //实时数据 接口 取数据的地址
    public String hour_data_api; //预报 接口 取数据的地址
    public String daily_data_api; //预报 接口 取数据的地址
    public String data_api; //api
}
