// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:mediation-sdk), served only by Bytedance's repository and built on native code and ad servers: a location the app gives the SDK.
package com.bytedance.sdk.openadsdk;

public class TTLocation implements LocationProvider {

    private double latitude;
    private double longitude;

    public TTLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double value) {
        latitude = value;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double value) {
        longitude = value;
    }
}
