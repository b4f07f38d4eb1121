/*
 * Carries one map point (longitude, latitude, name, address and a charge flag as a string) plus a
 * free-form key/value map, and can be passed between Android components as a Parcelable. put and
 * get read and write only that map, while the typed fields have their own getters and setters.
 * writeToParcel and the Parcel constructor must keep the same field order, or a rebuilt object
 * reads values into the wrong fields.
 */
package com.quatenix.dormelix.Classes.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.HashMap;

public class MapModel extends HAModel implements Parcelable {
    /**
     * Extra values keyed by string; the field starts as an empty map, so get returns null for any
     * key that was never put.
     */
    private HashMap<String,Object> originParams=new HashMap<>();

    public MapModel() {
    }

    /*获取拼装对象原始数据*/
    public Object get(String key) {
        return originParams.get(key);
    }

    //是否收费
    public String is_charge;

    public void put(String k, Object v) {
        originParams.put(k, v);
    }

    public double longtitude;  //经度

    public double lattitude;  //纬度

    public String name; //名称
    public String address; //地址

    public double getLongtitude() {
        return longtitude;
    }

    public double getLattitude() {
        return lattitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }


    public String getIs_charge() {
        return is_charge;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public void setLattitude(double lattitude) {
        this.lattitude = lattitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIs_charge(String is_charge) {
        this.is_charge = is_charge;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map goes first and is written with writeSerializable, so every value put into it
        // must be Serializable or writing fails at runtime.
        dest.writeSerializable(this.originParams);
        dest.writeDouble(this.longtitude);
        dest.writeDouble(this.lattitude);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.is_charge);

    }


    protected MapModel(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote: map, longitude, latitude, name,
        // address, charge flag.
        this.originParams = (HashMap<String, Object>) in.readSerializable();
        this.longtitude = in.readDouble();
        this.lattitude = in.readDouble();
        this.name = in.readString();
        this.address = in.readString();
        this.is_charge = in.readString();
    }

    /**
     * Android uses this creator to rebuild a MapModel from a Parcel through the protected
     * constructor.
     */
    public static final Creator<MapModel> CREATOR = new Creator<MapModel>() {
        @Override
        public MapModel createFromParcel(Parcel source) {
            return new MapModel(source);
        }

        @Override
        public MapModel[] newArray(int size) {
            return new MapModel[size];
        }
    };
}
