/*
 * Wraps a reduced current-conditions payload in layers: the top object holds a ResultBean, which
 * holds a RealTimeBean with temperature, pressure, sky condition, wind and air quality. Reaching
 * any reading takes the chain getResult().getRealtime() followed by the field's getter. Each link
 * returns null until set, so every step needs a null check. These nested classes carry fewer
 * fields than those in RealTimeDataModel; here, air quality keeps only a description with one chn
 * string.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

@Keep
public class RealTimeWeatherModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Keep
    public static class ResultBean {

        private RealTimeBean realtime;

        public RealTimeBean getRealtime() {
            return realtime;
        }

        public void setRealtime(RealTimeBean realtime) {
            this.realtime = realtime;
        }

        /**
         * temperature and pressure are primitives and read 0.0 when unset, while skycon, wind and
         * air_quality read null.
         */
        @Keep
        public static class RealTimeBean {

            private AirQualityBean air_quality;
            private double temperature;
            private WindBean wind;
            private double pressure;
            private String skycon;

            public AirQualityBean getAir_quality() {
                return air_quality;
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

            public WindBean getWind() {
                return wind;
            }

            public void setAir_quality(AirQualityBean air_quality) {
                this.air_quality = air_quality;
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

            public void setWind(WindBean wind) {
                this.wind = wind;
            }

            /**
             * Holds only the description object, which holds a single chn string. No numeric aqi
             * or pollutant values are kept at this level.
             */
            @Keep
            public static class AirQualityBean {

                private DescriptionBean description;

                public DescriptionBean getDescription() {
                    return description;
                }

                public void setDescription(DescriptionBean description) {
                    this.description = description;
                }

                @Keep
                public static class DescriptionBean {

                    private String chn;

                    public String getChn() {
                        return chn;
                    }

                    public void setChn(String chn) {
                        this.chn = chn;
                    }
                }
            }

            /**
             * Same layout as RealTimeDataModel.WindBean, a double speed and a float direction, but
             * a separate type, so one cannot be assigned to the other without copying the fields.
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
            }
        }
    }
}
