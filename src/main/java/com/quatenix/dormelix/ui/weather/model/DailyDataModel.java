/*
 * Holds the daily block of the forecast as Gson fills it. Fields are private and have getters
 * only, so their values come from deserialization. @Keep on each class keeps the shrinker from
 * renaming the fields, so the JSON keys still match. Gson leaves a list null when the JSON lacks
 * it, so callers check for null and emptiness before they take index 0, as CityWeatherMapper does
 * with temperature and skycon.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Daily block of the forecast: per day its sky condition, sunrise and sunset, temperature range
 * and average wind, each list in date order.
 */
@Keep
public class DailyDataModel {

    private List<SkyconBean> skycon;
    private List<AstroBean> astro;
    private List<TemperatureBean> temperature;
    private List<WindBean> wind;
    /**
     * The field name keeps the JSON key's underscore because Gson matches field names directly
     * here; renaming the field alone would leave it null.
     */
    private LifeIndexBean life_index;

    public List<SkyconBean> getSkycon() {
        return skycon;
    }

    public List<AstroBean> getAstro() {
        return astro;
    }

    public List<TemperatureBean> getTemperature() {
        return temperature;
    }

    public List<WindBean> getWind() {
        return wind;
    }

    public LifeIndexBean getLife_index() {
        return life_index;
    }

    /** Per-day life advice: cold risk, dressing, ultraviolet and car washing, each list in date order. */
    @Keep
    public static class LifeIndexBean {
        private List<IndexBean> coldRisk;
        private List<IndexBean> dressing;
        private List<IndexBean> ultraviolet;
        private List<IndexBean> carWashing;

        public List<IndexBean> getColdRisk() {
            return coldRisk;
        }

        public List<IndexBean> getDressing() {
            return dressing;
        }

        public List<IndexBean> getUltraviolet() {
            return ultraviolet;
        }

        public List<IndexBean> getCarWashing() {
            return carWashing;
        }

        @Keep
        public static class IndexBean {
            private String date;
            private String desc;

            public String getDate() {
                return date;
            }

            public String getDesc() {
                return desc;
            }
        }
    }

    @Keep
    public static class SkyconBean {
        /** "yyyy-MM-dd'T'HH:mm" */
        private String date;
        /**
         * The sky condition code. CityWeatherMapper passes the first day's value on as the place's
         * weather image.
         */
        private String value;

        public String getDate() {
            return date;
        }

        public String getValue() {
            return value;
        }
    }

    @Keep
    public static class AstroBean {
        private String date;
        /**
         * sunrise and sunset are null when a day's entry lacks them, so check each one before
         * calling getTime.
         */
        private SunriseBean sunrise;
        private SunsetBean sunset;

        public String getDate() {
            return date;
        }

        public SunriseBean getSunrise() {
            return sunrise;
        }

        public SunsetBean getSunset() {
            return sunset;
        }

        @Keep
        public static class SunriseBean {
            /** "HH:mm" */
            private String time;

            public String getTime() {
                return time;
            }
        }

        @Keep
        public static class SunsetBean {
            private String time;

            public String getTime() {
                return time;
            }
        }
    }

    @Keep
    public static class TemperatureBean {
        private String date;
        /**
         * If max or min is missing, Gson leaves it at 0.0. CityWeatherMapper casts both to int,
         * which truncates toward zero: a min of -2.7 and a max of 21.9 show as "-2°～21°".
         */
        private double max;
        private double min;

        public String getDate() {
            return date;
        }

        public double getMax() {
            return max;
        }

        public double getMin() {
            return min;
        }
    }

    @Keep
    public static class WindBean {
        private String date;
        /**
         * avg is null when the day's wind entry has no avg object, so check it before reading
         * speed or direction.
         */
        private AvgBean avg;

        public String getDate() {
            return date;
        }

        public AvgBean getAvg() {
            return avg;
        }

        @Keep
        public static class AvgBean {
            private double speed;
            private float direction;

            public double getSpeed() {
                return speed;
            }

            public float getDirection() {
                return direction;
            }
        }
    }
}
