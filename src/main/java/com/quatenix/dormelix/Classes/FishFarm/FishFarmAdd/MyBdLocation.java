/*
 * Holds one location fix as a plain model: coordinates, accuracy radius, altitude, speed and
 * direction, and address parts from province down to street number. It also keeps result and
 * network details such as locType, operators and the satellite count. Each field is written and
 * read only through the setters and getters below, which store and return values unchanged, with
 * no checks or conversion.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * Until a setter runs, numeric fields read as 0 or 0.0, cellChangeFlag reads as false and string
 * fields read as null, so a 0.0 latitude cannot be told apart from an unset one.
 */
public class MyBdLocation extends HAModel {
    /**
     * 速度 **
     */
    private int speed;

    /**
     * 海拔 **
     */
    private double altitude;

    /**
     * 方向 **
     */
    private int direction;

    /**
     * 卫星数 **
     */
    private int satelliteNumber;

    /**
     * 街道 **
     */
    private String street;

    /** 详细地址 **/
    private String addrStr;

    /**
     * 城市代码 **
     */
    private String cityCode;

    /**
     * 返回码 **
     */
    private int locType;

    /** 城市 **/
    private String city;

    /** 网络定位类型 **/
    private String networkLocationType;

    /** 时间 **/
    private String time;

    /**
     * 基站定位状态 true 发生切换 false 无切换 *
     */
    private boolean cellChangeFlag;

    /**
     * 省份 **
     */
    private String province;

    /**
     * 街道号码 **
     */
    private String streetNumber;

    /**
     * 精度 **
     */
    private double radius;

    /**
     * 经度 **
     */
    private double longitude;

    /** 运营商 **/
    private int operators;

    /** 纬度 **/
    private double latitude;

    /**
     * 区县
     */
    private String district;

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCellChangeFlag(boolean cellChangeFlag) {
        this.cellChangeFlag = cellChangeFlag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * There is no range check: a latitude outside -90 to 90 is stored as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * locType is kept as the raw return code; nothing here interprets it.
     */
    public void setLocType(int locType) {
        this.locType = locType;
    }

    /**
     * As with latitude, longitude is not checked against -180 to 180.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNetworkLocationType(String networkLocationType) {
        this.networkLocationType = networkLocationType;
    }

    public void setOperators(int operators) {
        this.operators = operators;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * radius is stored raw and is not clamped to be non-negative.
     */
    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setSatelliteNumber(int satelliteNumber) {
        this.satelliteNumber = satelliteNumber;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    /**
     * time is kept as text and never parsed, so its format is whatever the caller passes in.
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns null if setAddrStr was never called.
     */
    public String getAddrStr() {
        return addrStr;
    }

    public double getAltitude() {
        return altitude;
    }

    /**
     * Returns false both when no cell switch was recorded and when the flag was never set.
     */
    public boolean isCellChangeFlag() {
        return cellChangeFlag;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getDirection() {
        return direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getDistrict() {
        return district;
    }

    public int getLocType() {
        return locType;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNetworkLocationType() {
        return networkLocationType;
    }

    public int getOperators() {
        return operators;
    }

    public String getProvince() {
        return province;
    }

    public double getRadius() {
        return radius;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public int getSpeed() {
        return speed;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Kept as a string, so a street number such as "12A" is preserved exactly.
     */
    public String getStreetNumber() {
        return streetNumber;
    }

    public String getTime() {
        return time;
    }


}
