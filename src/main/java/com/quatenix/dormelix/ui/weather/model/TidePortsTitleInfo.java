/*
 * Pairs a numeric id with a port name; nothing here links it to TidePortInfo.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 港口名称信息
 */

@Keep
public class TidePortsTitleInfo implements Serializable {

    public int id;
    public String port_name; // 港口名称

    public TidePortsTitleInfo() {
    }
}
