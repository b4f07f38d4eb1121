/*
 * One delivery option, sent through a Parcel as five fields: id, name, price text, price and
 * checked value.
 */
package com.quatenix.dormelix.Classes.mall.express;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreatorById;

public class ExpressModel implements Parcelable {

    public int express_id;
    public String name;
    public String price_text;
    public int price;
    public int checked;

    public ExpressModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, string, int, int. Changing one
     * side without the other shifts every later field.
     */
    public ExpressModel(Parcel in) {
        express_id = in.readInt();
        name = in.readString();
        price_text = in.readString();
        price = in.readInt();
        checked = in.readInt();
    }

    public static final Parcelable.Creator<ExpressModel> CREATOR = new ParcelCreatorById(21);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(express_id);
        dest.writeString(name);
        dest.writeString(price_text);
        dest.writeInt(price);
        dest.writeInt(checked);
    }
}
