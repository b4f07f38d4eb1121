package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Weather alert block of the forecast: the alerts in force for the place.
 */
@Keep
public class AlertDataModel {

    public List<ContentBean> content;

    /**
     * One alert: its warning code (type and level), the area it covers, its title and full text.
     */
    @Keep
    public static class ContentBean implements Serializable {
        public String code;
        public String location;
        public String title;
        public String description;
    }
}
