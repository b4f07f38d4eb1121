/*
 * One port of the tide tree: a name plus its day entries; days stays null until assigned.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 潮汐港口信息
 */

@Keep
public class TidePortInfo implements Serializable {

    public String port_name; // 港口名称
    public List<TideDaysInfo> days; // 日期信息

    public TidePortInfo() {
    }
}
