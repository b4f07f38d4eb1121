/*
 * Holds one hourly forecast block: a status and description string and, for each measured
 * quantity, a list of timestamped readings, each element pairing a datetime string with a value.
 * Every field is public and also has a plain getter and setter, so reading the field and calling
 * the getter give the same reference. The nested bean classes define the element types. Most carry
 * one double value, but temperature uses float, sky condition uses a String, wind carries speed
 * and direction, and air quality nests two further lists. Nothing here orders, validates or aligns
 * the lists with one another.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class HourDataModel {

    /**
     * Both strings stay null until set, and nothing in this class checks them.
     */
    public String status;
    public String description;
    /**
     * Unlike the list fields, air quality is a single object, and that object holds the aqi and
     * pm25 lists.
     */
    public AirQualityBean air_quality;
    /**
     * Every list field is null until assigned, so callers must check for null as well as for an
     * empty list before indexing.
     */
    public List<PrecipitationBean> precipitation;
    /**
     * Temperature elements store their value as float rather than double, so they keep only about
     * seven significant digits.
     */
    public List<TemperatureBean> temperature;
    public List<WindBean> wind;
    public List<HumidityBean> humidity;
    public List<CloudrateBean> cloudrate;
    public List<PressureBean> pressure;
    public List<VisibilityBean> visibility;
    public List<DswrfBean> dswrf;
    public List<SkyconBean> skycon;

    /**
     * Getters return the stored reference itself, so changes made through the returned list are
     * seen by every other holder of this model.
     */
    public AirQualityBean getAir_quality() {
        return air_quality;
    }

    public List<CloudrateBean> getCloudrate() {
        return cloudrate;
    }

    public String getDescription() {
        return description;
    }

    public List<DswrfBean> getDswrf() {
        return dswrf;
    }

    public List<HumidityBean> getHumidity() {
        return humidity;
    }

    public List<PrecipitationBean> getPrecipitation() {
        return precipitation;
    }

    public List<PressureBean> getPressure() {
        return pressure;
    }

    public List<SkyconBean> getSkycon() {
        return skycon;
    }

    public String getStatus() {
        return status;
    }

    public List<TemperatureBean> getTemperature() {
        return temperature;
    }

    public List<VisibilityBean> getVisibility() {
        return visibility;
    }

    public List<WindBean> getWind() {
        return wind;
    }

    /**
     * Setters keep the caller's list or object by reference, with no copying and no null check.
     */
    public void setAir_quality(AirQualityBean air_quality) {
        this.air_quality = air_quality;
    }

    public void setCloudrate(List<CloudrateBean> cloudrate) {
        this.cloudrate = cloudrate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDswrf(List<DswrfBean> dswrf) {
        this.dswrf = dswrf;
    }

    public void setHumidity(List<HumidityBean> humidity) {
        this.humidity = humidity;
    }

    public void setPrecipitation(List<PrecipitationBean> precipitation) {
        this.precipitation = precipitation;
    }

    public void setPressure(List<PressureBean> pressure) {
        this.pressure = pressure;
    }

    public void setSkycon(List<SkyconBean> skycon) {
        this.skycon = skycon;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemperature(List<TemperatureBean> temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(List<VisibilityBean> visibility) {
        this.visibility = visibility;
    }

    public void setWind(List<WindBean> wind) {
        this.wind = wind;
    }

    /**
     * Air quality for the hourly block, as two separate lists, aqi and pm25, reachable only
     * through the accessors. It is a different type from RealTimeDataModel.AirQualityBean, which
     * holds single values, so code must qualify it by its outer class to pick the right one.
     */
    @Keep
    public static class AirQualityBean {
        private List<AqiBean> aqi;
        private List<Pm25Bean> pm25;

        public List<AqiBean> getAqi() {
            return aqi;
        }

        public List<Pm25Bean> getPm25() {
            return pm25;
        }

        public void setAqi(List<AqiBean> aqi) {
            this.aqi = aqi;
        }

        public void setPm25(List<Pm25Bean> pm25) {
            this.pm25 = pm25;
        }

        /**
         * One aqi reading: a datetime string and a ValueBean holding the numbers. The value is
         * null until set.
         */
        @Keep
        public static class AqiBean {

            private String datetime;
            private ValueBean value;

            public String getDatetime() {
                return datetime;
            }

            public ValueBean getValue() {
                return value;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public void setValue(ValueBean value) {
                this.value = value;
            }

            /**
             * Holds two float readings named chn and usa. As primitives, both read as 0.0 when
             * never set, which cannot be told apart from a real zero.
             */
            @Keep
            public static class ValueBean {

                private float chn;
                private float usa;

                public float getChn() {
                    return chn;
                }

                public float getUsa() {
                    return usa;
                }

                public void setChn(float chn) {
                    this.chn = chn;
                }

                public void setUsa(float usa) {
                    this.usa = usa;
                }
            }
        }

        /**
         * One pm25 reading, with a single double value instead of the float pair used by AqiBean.
         */
        @Keep
        public static class Pm25Bean {

            private String datetime;
            private double value;

            public String getDatetime() {
                return datetime;
            }

            public double getValue() {
                return value;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public void setValue(double value) {
                this.value = value;
            }
        }
    }

    /**
     * Precipitation element: a datetime and a double value that reads 0.0 when never set.
     */
    @Keep
    public static class PrecipitationBean {

        private String datetime;
        private double value;

        public String getDatetime() {
            return datetime;
        }

        public double getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Temperature element. Mixing its float value with the double series widens it automatically,
     * but storing a double into it needs an explicit cast.
     */
    @Keep
    public static class TemperatureBean {

        private String datetime;
        private float value;

        public String getDatetime() {
            return datetime;
        }

        public float getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Wind element with two float values, speed and direction, in place of a single value. Both
     * read 0.0 when absent.
     */
    @Keep
    public static class WindBean {

        private String datetime;
        private float speed;
        private float direction;

        public String getDatetime() {
            return datetime;
        }

        public float getDirection() {
            return direction;
        }

        public float getSpeed() {
            return speed;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDirection(float direction) {
            this.direction = direction;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }
    }

    /**
     * Humidity element, with the same datetime-plus-double shape as precipitation.
     */
    @Keep
    public static class HumidityBean {

        private String datetime;
        private double value;

        public String getDatetime() {
            return datetime;
        }

        public double getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Cloud rate element, with the same datetime-plus-double shape.
     */
    @Keep
    public static class CloudrateBean {

        private String datetime;
        private double value;

        public String getDatetime() {
            return datetime;
        }

        public double getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Pressure element, with the same datetime-plus-double shape.
     */
    @Keep
    public static class PressureBean {

        private String datetime;
        private double value;

        public String getDatetime() {
            return datetime;
        }

        public double getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Visibility element, with the same datetime-plus-double shape.
     */
    @Keep
    public static class VisibilityBean {

        private String datetime;
        private double value;

        public String getDatetime() {
            return datetime;
        }

        public double getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * dswrf element, with the same datetime-plus-double shape.
     */
    @Keep
    public static class DswrfBean {

        private String datetime;
        private double value;

        public String getDatetime() {
            return datetime;
        }

        public double getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Sky condition element. Unlike the numeric series, its value is a String, so it stays null
     * when absent instead of reading as zero.
     */
    @Keep
    public static class SkyconBean {

        private String datetime;
        private String value;

        public String getDatetime() {
            return datetime;
        }

        public String getValue() {
            return value;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
