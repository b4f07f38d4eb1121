package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 收费方式: the charge mode chosen for a fish farm (mode name and type from the config, the
 * chosen price and its id; price id "0" is a price typed in by hand). Parcelable so the charge
 * picker receives the current choice in its arguments.
 */
public class ChargesModel extends HAModel implements Parcelable {

    private String name;

    private String type;

    private String price;

    private String priceId;

    public ChargesModel() {

    }

    protected ChargesModel(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.price = in.readString();
        this.priceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.price);
        dest.writeString(this.priceId);
    }

    public static final Creator<ChargesModel> CREATOR = new Creator<ChargesModel>() {
        @Override
        public ChargesModel createFromParcel(Parcel source) {
            return new ChargesModel(source);
        }

        @Override
        public ChargesModel[] newArray(int size) {
            return new ChargesModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }
}
