/*
 * Serializable wrapper around a LinkedList of LocationModel. Serializing it succeeds only if every
 * element is serializable.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 状态缓存 -- 位置数据
 */
@Keep
public class LocationManagerModel implements Serializable {

    public LinkedList<LocationModel> dataList;
}
