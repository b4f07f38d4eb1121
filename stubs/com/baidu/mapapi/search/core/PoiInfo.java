// Stand-in for the Baidu Map search SDK (com.baidu.lbsyun:BaiduMapSDK_Search), not served and answered by Baidu's servers: one place found.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {

    public String name;
    public String uid;
    public String address;
    public String province;
    public String city;
    public String area;
    public String phoneNum;
    public String postCode;
    public LatLng location;
    public boolean hasCaterDetails;
    public boolean isPano;

    public PoiInfo() {
    }

    /**
     * hasCaterDetails and isPano are neither written nor read, so a PoiInfo passed through a
     * Parcel comes back with both false, unlike the SDK's PoiInfo, which parcels them.
     */
    protected PoiInfo(Parcel in) {
        name = in.readString();
        uid = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        phoneNum = in.readString();
        postCode = in.readString();
        location = in.readParcelable(LatLng.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public LatLng getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(uid);
        out.writeString(address);
        out.writeString(province);
        out.writeString(city);
        out.writeString(area);
        out.writeString(phoneNum);
        out.writeString(postCode);
        out.writeParcelable(location, flags);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            return new PoiInfo(in);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
