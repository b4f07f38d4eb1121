/*
 * Holds a group name and its list of Fish, and carries both across a Parcel. The Parcel
 * constructor reads back exactly what writeToParcel writes, in the same order: the name string
 * first, then the typed Fish list through Fish.CREATOR.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;

/**
 * 鱼种分类: a named group of fish (parsed from the config's fish types) whose Fish the pickers
 * check; Parcelable so the picker receives the groups in its arguments.
 */
public class FishTypeModel extends HAModel implements Parcelable {

    private String name;

    private ArrayList<Fish> listFish;

    public FishTypeModel() {

    }

    /**
     * Reads name, then listFish, matching writeToParcel; swapping these reads or adding a field on
     * one side only would misread the parcel. A null list written by writeTypedList comes back as
     * null here.
     */
    protected FishTypeModel(Parcel in) {
        this.name = in.readString();
        this.listFish = in.createTypedArrayList(Fish.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.listFish);
    }

    /**
     * Parcel and Bundle readers rebuild instances through this; newArray only allocates empty
     * slots.
     */
    public static final Creator<FishTypeModel> CREATOR = new Creator<FishTypeModel>() {
        @Override
        public FishTypeModel createFromParcel(Parcel source) {
            return new FishTypeModel(source);
        }

        @Override
        public FishTypeModel[] newArray(int size) {
            return new FishTypeModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Fish> getListFish() {
        return listFish;
    }

    public void setListFish(ArrayList<Fish> listFish) {
        this.listFish = listFish;
    }
}
