package com.quatenix.dormelix.ui.weather.model;

import com.quatenix.dormelix.common.conf.model.weatherinfo.ScoreConfigModel;

/**
 * Fishing index of one hour: the weighted total (0 to 100), the part scores it is made of, the
 * tip text, and the configured band the total falls in.
 */
public class FishingScoreModel {
    public int totalScore;
    public int tempScore;
    public int skyConScore;
    public int speedScore;
    public int directionScore;
    public int pressureScore;
    public String tips;
    public ScoreConfigModel scoreConfig;
}
