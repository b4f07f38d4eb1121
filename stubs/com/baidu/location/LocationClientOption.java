// Stand-in for the Baidu Location SDK (com.baidu.lbsyun:BaiduMapSDK_Location), not served and built on native code
// (liblocSDK*.so) and Baidu's location servers: how a LocationClient locates.
package com.baidu.location;

/**
 * The settings are only stored, and the LocationClient stub reads just the coordinate type,
 * whereas the SDK acts on them, for example by repeating fixes every scanSpan milliseconds.
 */
public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors, Fuzzy_Locating }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean isNeedAddress;
    public boolean openGps;
    private boolean ignoreCacheException = true;
    private boolean isNeedLocationDescribe;
    private boolean needDeviceDirect;
    private boolean onceLocation;
    private boolean ignoreKillProcess = true;

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setIsNeedAddress(boolean value) {
        isNeedAddress = value;
    }

    public void setOpenGps(boolean value) {
        openGps = value;
    }

    public void setIsNeedLocationDescribe(boolean value) {
        isNeedLocationDescribe = value;
    }

    public void setNeedDeviceDirect(boolean value) {
        needDeviceDirect = value;
    }

    public void setOnceLocation(boolean value) {
        onceLocation = value;
    }

    public void SetIgnoreCacheException(boolean value) {
        ignoreCacheException = value;
    }

    public void setIgnoreKillProcess(boolean value) {
        ignoreKillProcess = value;
    }
}
