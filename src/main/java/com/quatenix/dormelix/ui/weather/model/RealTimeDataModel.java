/*
 * Holds a current-conditions snapshot. It has single numeric readings for temperature, apparent
 * temperature, pressure, humidity, cloud rate and visibility, a sky condition string, and nested
 * wind and air-quality objects. Apart from lonLat, every field is private and reached only through
 * its getter and setter. The numeric fields are primitives, so any value never set reads as 0.0,
 * the same as a real zero reading. The nested classes hold single values, unlike the list-based
 * hourly classes that share their names.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

@Keep
public class RealTimeDataModel {

    /**
     * lonLat is public and has no accessor, and no other member here reads or writes it, so its
     * format is whatever the code that fills it chooses.
     */
    public String lonLat;

    private double temperature;
    private String skycon;
    /**
     * apparent_temperature is stored separately from temperature; neither is derived from the
     * other in this class.
     */
    private double apparent_temperature;
    private double pressure;
    /**
     * wind and air_quality are null until set, so getWind().getSpeed() throws NullPointerException
     * on a model whose wind was never filled.
     */
    private WindBean wind;
    private double humidity;
    private AirQualityBean air_quality;
    private double cloudrate;
    private double visibility;

    public AirQualityBean getAir_quality() {
        return air_quality;
    }

    public double getApparent_temperature() {
        return apparent_temperature;
    }

    public double getCloudrate() {
        return cloudrate;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getPressure() {
        return pressure;
    }

    public String getSkycon() {
        return skycon;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getVisibility() {
        return visibility;
    }

    public WindBean getWind() {
        return wind;
    }

    public void setAir_quality(AirQualityBean air_quality) {
        this.air_quality = air_quality;
    }

    public void setApparent_temperature(double apparent_temperature) {
        this.apparent_temperature = apparent_temperature;
    }

    public void setCloudrate(double cloudrate) {
        this.cloudrate = cloudrate;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(double visibility) {
        this.visibility = visibility;
    }

    public void setWind(WindBean wind) {
        this.wind = wind;
    }

    /**
     * Wind snapshot with a double speed and a float direction, a different mix from the hourly
     * WindBean, where both are float.
     */
    @Keep
    public static class WindBean {

        private double speed;
        private float direction;

        public float getDirection() {
            return direction;
        }

        public double getSpeed() {
            return speed;
        }

        public void setDirection(float direction) {
            this.direction = direction;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        /**
         * Builds a debug string from both fields. For speed 3.5 and direction 90 it returns
         * WindBean{speed=3.5, direction=90.0}, because float and double both print with a decimal
         * part.
         */
        @Override
        public String toString() {
            return "WindBean{" +
                    "speed=" + speed +
                    ", direction=" + direction +
                    '}';
        }
    }

    /**
     * Air-quality snapshot: six pollutant readings as doubles, a DescriptionBean of text and an
     * AqiBean of numbers. The two nested objects are null until set, so getAqi().getChn() needs a
     * null check first.
     */
    @Keep
    public static class AirQualityBean {

        private double pm25;
        private double co;
        private double so2;
        private double pm10;
        private double no2;
        private DescriptionBean description;
        private double o3;
        private AqiBean aqi;

        public AqiBean getAqi() {
            return aqi;
        }

        public double getCo() {
            return co;
        }

        public DescriptionBean getDescription() {
            return description;
        }

        public double getNo2() {
            return no2;
        }

        public double getO3() {
            return o3;
        }

        public double getPm10() {
            return pm10;
        }

        public double getPm25() {
            return pm25;
        }

        public double getSo2() {
            return so2;
        }

        public void setAqi(AqiBean aqi) {
            this.aqi = aqi;
        }

        public void setCo(double co) {
            this.co = co;
        }

        public void setDescription(DescriptionBean description) {
            this.description = description;
        }

        public void setNo2(double no2) {
            this.no2 = no2;
        }

        public void setO3(double o3) {
            this.o3 = o3;
        }

        public void setPm10(double pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(double pm25) {
            this.pm25 = pm25;
        }

        public void setSo2(double so2) {
            this.so2 = so2;
        }

        /**
         * Text pair named chn and usa; both strings are null when absent.
         */
        @Keep
        public static class DescriptionBean {

            private String chn;
            private String usa;

            public String getChn() {
                return chn;
            }

            public String getUsa() {
                return usa;
            }

            public void setChn(String chn) {
                this.chn = chn;
            }

            public void setUsa(String usa) {
                this.usa = usa;
            }
        }

        /**
         * Numeric pair named chn and usa, held here as doubles, whereas the hourly ValueBean uses
         * floats.
         */
        @Keep
        public static class AqiBean {

            private double chn;
            private double usa;

            public double getChn() {
                return chn;
            }

            public double getUsa() {
                return usa;
            }

            public void setChn(double chn) {
                this.chn = chn;
            }

            public void setUsa(double usa) {
                this.usa = usa;
            }
        }
    }
}
