/*
 * Immutable label and score pair: both fields are final, so a chart item is replaced rather than
 * edited.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

/**
 * 雷达图的一项：名称（如“温度评分”）和 0 到 100 的分数
 */
@Keep
public class RadarDataModel {
    public final String name;
    public final int score;

    public RadarDataModel(String name, int score) {
        this.name = name;
        this.score = score;
    }
}
