/*
 * Represents a coupon as a Parcelable with name and display text fields plus integer status,
 * amount and rec_status. The parcel constructor and writeToParcel handle the same twelve fields in
 * the same order, so any new field must sit at the same position in both.
 */
package com.quatenix.dormelix.ui.lotter.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponModel implements Parcelable {
    public static final Parcelable.Creator<CouponModel> CREATOR = new androidx.activity.result.ModelParcelCreator(5);
    public int amount;
    public String amount_small_txt;
    public String amount_txt;
    public String coupon_id;
    public String desc;
    public String name;
    public String range_txt;
    public String require_txt;
    public int status;
    public String time_txt;
    public String title;
    public int rec_status;

    public CouponModel(Parcel parcel) {
        this.name = parcel.readString();
        this.coupon_id = parcel.readString();
        this.title = parcel.readString();
        this.time_txt = parcel.readString();
        // The int fields sit between strings, so reading one out of place shifts every field after
        // it.
        this.status = parcel.readInt();
        this.amount = parcel.readInt();
        this.amount_txt = parcel.readString();
        this.amount_small_txt = parcel.readString();
        this.range_txt = parcel.readString();
        this.require_txt = parcel.readString();
        this.desc = parcel.readString();
        this.rec_status = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        parcel.writeString(this.name);
        parcel.writeString(this.coupon_id);
        parcel.writeString(this.title);
        parcel.writeString(this.time_txt);
        parcel.writeInt(this.status);
        parcel.writeInt(this.amount);
        parcel.writeString(this.amount_txt);
        parcel.writeString(this.amount_small_txt);
        parcel.writeString(this.range_txt);
        parcel.writeString(this.require_txt);
        parcel.writeString(this.desc);
        parcel.writeInt(this.rec_status);
    }

    /**
     * Gson uses this constructor when it builds coupons from the list response, and fields keep
     * default values until set.
     */
    public CouponModel() {
    }
}
