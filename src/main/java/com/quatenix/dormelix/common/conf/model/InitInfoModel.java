/*
 * Holds the parsed init response as public fields, one per config section: ads, home page, video,
 * threads, search, pond search, common settings, second-hand, service help, weather, jump links
 * and store. It has no logic of its own, so callers read each section straight from the field.
 * Every field starts as null until it is set.
 */
package com.quatenix.dormelix.common.conf.model;

import com.quatenix.dormelix.common.conf.model.ad.AdModel;
import com.quatenix.dormelix.common.conf.model.common.CommonModel;
import com.quatenix.dormelix.common.conf.model.index.IndexModel;
import com.quatenix.dormelix.common.conf.model.pondsearch.PondSearchModel;
import com.quatenix.dormelix.common.conf.model.search.SearchModel;
import com.quatenix.dormelix.common.conf.model.secondhand.SecondHandConfigModel;
import com.quatenix.dormelix.common.conf.model.servicehelp.ServiceHelpModel;
import com.quatenix.dormelix.common.conf.model.store.StoreModel;
import com.quatenix.dormelix.common.conf.model.thread.ThreadModel;
import com.quatenix.dormelix.common.conf.model.video.VideoConfigModel;
import com.quatenix.dormelix.common.conf.model.weatherinfo.WeatherInfoModel;

import java.io.Serializable;

/**
 * desc 初始化返回参数
 */
public class InitInfoModel implements Serializable {
    public AdModel ad;
    public IndexModel index;
    public VideoConfigModel video;
    public String pangolin_start_ad; //穿山甲 开屏 广告
    public ThreadModel thread;
    public SearchModel search;
    public PondSearchModel pond_search; //塘搜索
    public CommonModel common;
    /**
     * secondhand_sell and secondhand_buying share SecondHandConfigModel, so the sell and buy
     * sections are read through the same shape.
     */
    public SecondHandConfigModel secondhand_sell;
    public SecondHandConfigModel secondhand_buying;
    public ServiceHelpModel service_help; //鱼友服务帮助 模型
    public WeatherInfoModel weather_info;
    public JumpConfigModel jump;
    public StoreModel store;
}
