// Stand-in for the Baidu Location SDK (com.baidu.lbsyun:BaiduMapSDK_Location), not served and built on native code
// (liblocSDK*.so) and Baidu's location servers: one location fix with its address parts.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one location fix (its type code, coordinates, accuracy radius, heading and address
 * strings) and carries it through a Parcel, where the Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so a field added to one must go at the same place
 * in the other.
 */
public class BDLocation implements Parcelable {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private float direction = -1;
    private String coorType;
    private String time;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    private String adCode;
    private String addrStr;

    public BDLocation() {
    }

    /** A copy of another fix, as the SDK's copy constructor makes. */
    public BDLocation(BDLocation other) {
        locType = other.locType;
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        direction = other.direction;
        coorType = other.coorType;
        time = other.time;
        country = other.country;
        province = other.province;
        city = other.city;
        cityCode = other.cityCode;
        district = other.district;
        street = other.street;
        streetNumber = other.streetNumber;
        adCode = other.adCode;
        addrStr = other.addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int value) {
        locType = value;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double value) {
        latitude = value;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double value) {
        longitude = value;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float value) {
        radius = value;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float value) {
        direction = value;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String value) {
        coorType = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String value) {
        time = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        country = value;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String value) {
        province = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        city = value;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String value) {
        cityCode = value;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String value) {
        district = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        street = value;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String value) {
        streetNumber = value;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String value) {
        adCode = value;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String value) {
        addrStr = value;
    }

    // ---- Parcelable: a fix travels in an Intent (the app's location broadcast) ----

    protected BDLocation(Parcel in) {
        locType = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readFloat();
        direction = in.readFloat();
        coorType = in.readString();
        time = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        cityCode = in.readString();
        district = in.readString();
        street = in.readString();
        streetNumber = in.readString();
        adCode = in.readString();
        addrStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeFloat(direction);
        dest.writeString(coorType);
        dest.writeString(time);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(streetNumber);
        dest.writeString(adCode);
        dest.writeString(addrStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
