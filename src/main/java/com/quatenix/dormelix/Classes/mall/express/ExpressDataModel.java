/*
 * Carries a list of delivery options, with its tips and message, through a Parcel. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them, and the list
 * entries are rebuilt through ExpressModel's creator.
 */
package com.quatenix.dormelix.Classes.mall.express;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcel.ParcelCreatorById;

public class ExpressDataModel implements Parcelable {

    public String tips;
    public String message;
    public List<ExpressModel> list;

    public ExpressDataModel() {
    }

    public ExpressDataModel(Parcel in) {
        tips = in.readString();
        message = in.readString();
        // writeTypedList records a null list as absent, and createTypedArrayList then returns
        // null, so a missing list survives the round trip as null.
        list = in.createTypedArrayList(ExpressModel.CREATOR);
    }
    public static final Parcelable.Creator<ExpressDataModel> CREATOR = new ParcelCreatorById(20);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tips);
        dest.writeString(message);
        dest.writeTypedList(list);
    }
}
