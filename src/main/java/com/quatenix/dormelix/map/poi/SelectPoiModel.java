/*
 * A picked map point (name, address, LatLng, city, district, street number) that can pass between
 * Android components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. Reordering only one side would put
 * strings into the wrong fields or fail when reading the LatLng.
 */
package com.quatenix.dormelix.map.poi;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ModelParcelCreator;

import com.baidu.mapapi.model.LatLng;

public class SelectPoiModel  implements Parcelable {

    public String name;

    public String address;

    public LatLng latLng;

    public String city;

    public String district;

    public String streetNumber;


    public SelectPoiModel(String name, String address, LatLng latLng, String city, String district, String streetNumber) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.city = city;
        this.district = district;
        this.streetNumber = streetNumber;
    }
    public SelectPoiModel(Parcel in) {
        name = in.readString();
        address = in.readString();
        // The LatLng class's own loader is passed so the nested Parcelable can be rebuilt. If a
        // null latLng was written, null comes back here.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        city = in.readString();
        district = in.readString();
        streetNumber = in.readString();
    }




    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "SelectPoiModel{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", latLng=" + latLng +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", streetNumber='" + streetNumber + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(streetNumber);

    }

    public static final Creator<SelectPoiModel> CREATOR = new ModelParcelCreator(6);
}
