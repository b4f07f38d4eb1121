/*
 * Tide data root: a city code, a title and a ports list; each port holds days, and each day holds
 * hourly points.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 潮汐信息 外层，内容有港口名称 和 日期信息
 */

@Keep
public class TideInfo implements Serializable {
    public String city_code;
    public String title; // 城市名称
    public List<TidePortInfo> ports; // 港口日期信息

    public TideInfo() {
    }
}
