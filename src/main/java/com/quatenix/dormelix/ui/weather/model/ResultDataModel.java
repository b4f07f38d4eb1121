/*
 * Top-level holder for a full weather response: a status string, a location list of Double, and a
 * ResultBean that gathers the hourly, daily, realtime, alert and forecast keypoint parts. The
 * hourly and realtime parts use HourDataModel and RealTimeDataModel, so their nested beans come
 * from those classes.
 */
package com.quatenix.dormelix.ui.weather.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 天气总数据model
 */

@Keep
public class ResultDataModel {

    private String status;
    /**
     * Elements are boxed Double, so unboxing a null element to double throws NullPointerException.
     * The list itself is null until set.
     */
    private List<Double> location;
    private ResultBean result;

    public List<Double> getLocation() {
        return location;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each part is null until its setter is called, so a partly filled result leaves the other
     * parts null.
     */
    @Keep
    public static class ResultBean {
        private HourDataModel hourly;
        private DailyDataModel daily;
        private RealTimeDataModel realtime;
        private String forecast_keypoint;
        private AlertDataModel alert;

        public AlertDataModel getAlert() {
            return alert;
        }

        public DailyDataModel getDaily() {
            return daily;
        }

        public String getForecast_keypoint() {
            return forecast_keypoint;
        }

        public HourDataModel getHourly() {
            return hourly;
        }

        public RealTimeDataModel getRealtime() {
            return realtime;
        }

        public void setAlert(AlertDataModel alert) {
            this.alert = alert;
        }

        public void setDaily(DailyDataModel daily) {
            this.daily = daily;
        }

        public void setForecast_keypoint(String forecast_keypoint) {
            this.forecast_keypoint = forecast_keypoint;
        }

        public void setHourly(HourDataModel hourly) {
            this.hourly = hourly;
        }

        public void setRealtime(RealTimeDataModel realtime) {
            this.realtime = realtime;
        }
    }
}
