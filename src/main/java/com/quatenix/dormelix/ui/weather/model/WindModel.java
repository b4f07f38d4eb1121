/*
 * Pairs an int wind grade with a direction string, both supplied through the only constructor.
 * Setters can change either value later, and no range or null check is applied.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

/**
 * 风向类型
 */

@Keep
public class WindModel {
    private int windGrade;
    private String windDirection;

    public WindModel(int windGrade, String windDirection) {
        this.windGrade = windGrade;
        this.windDirection = windDirection;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public int getWindGrade() {
        return windGrade;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindGrade(int windGrade) {
        this.windGrade = windGrade;
    }
}
