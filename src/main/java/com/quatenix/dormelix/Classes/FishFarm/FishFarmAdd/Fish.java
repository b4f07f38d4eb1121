/*
 * Parcelable record for a fish kind, holding its id, name, type and creation time as strings, plus
 * a public isChecked flag for selection in lists. Instances pass between screens through CREATOR
 * and the Parcel constructor.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class Fish extends HAModel implements Parcelable{

    private String fish_id;

    private String name;

    private  String type;

    private  String create_time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Fish(Parcel); swapping two lines would
        // shift every later field.
        dest.writeString(this.fish_id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.create_time);
    }
    public static final Creator<Fish> CREATOR = new Creator<Fish>() {
        @Override
        public Fish createFromParcel(Parcel source) {
            return new Fish(source);
        }

        @Override
        public Fish[] newArray(int size) {
            return new Fish[size];
        }
    };

    public Fish(){

    }

    /**
     * isChecked is not written to the parcel, so a copy read back here always starts unchecked.
     */
    protected Fish(Parcel in) {
        this.fish_id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.create_time = in.readString();
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFish_id(String fish_id) {
        this.fish_id = fish_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }



    /**
     * Public and not parceled, so it is only in-memory selection state.
     */
    public boolean isChecked;

    public String getType() {
        return type;
    }

    public String getFish_id() {
        return fish_id;
    }

    public String getName() {
        return name;
    }
}
