// Stand-in for the BeiZi ad SDK (com.beizi), served only by its vendor and built on native code and ad servers: a location the app may give the SDK.
package com.beizi.ad.model;

public class BeiZiLocation {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String value) {
        latitude = value;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String value) {
        longitude = value;
    }
}
