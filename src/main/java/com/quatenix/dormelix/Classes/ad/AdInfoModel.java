/*
 * Holds one ad as parsed from JSON and as passed between screens as a Parcelable, for example into
 * LockScreenAdFragment's arguments.
 */
package com.quatenix.dormelix.Classes.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfoModel implements Parcelable {
    public String ad_id;
    public String name;
    public String target;
    public String target_val;
    public String img_url;
    public String img_full_url;
    /**
     * AdBottomView multiplies this by 1000 to get its post delay in milliseconds, so the value is
     * read as seconds there.
     */
    public int show_time;
    public long end_time;
    public long publish_time;
    public String title;
    public String position;
    public String stats_param;
    public int is_full_screen;

    public AdInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back in the same
     * order. Adding a field means adding it at the same position in both places, or every later
     * value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ad_id);
        dest.writeString(this.name);
        dest.writeString(this.target);
        dest.writeString(this.target_val);
        dest.writeString(this.img_url);
        dest.writeString(this.img_full_url);
        dest.writeInt(this.show_time);
        dest.writeLong(this.end_time);
        dest.writeLong(this.publish_time);
        dest.writeString(this.title);
        dest.writeString(this.position);
        dest.writeString(this.stats_param);
        dest.writeInt(this.is_full_screen);
    }

    public AdInfoModel(Parcel in) {
        this.ad_id = in.readString();
        this.name = in.readString();
        this.target = in.readString();
        this.target_val = in.readString();
        this.img_url = in.readString();
        this.img_full_url = in.readString();
        this.show_time = in.readInt();
        this.end_time = in.readLong();
        this.publish_time = in.readLong();
        this.title = in.readString();
        this.position = in.readString();
        this.stats_param = in.readString();
        this.is_full_screen = in.readInt();
    }

    /**
     * Unmarshalling goes through a shared creator built with the code 4, not through an inline
     * anonymous creator.
     */
    public static final Parcelable.Creator<AdInfoModel> CREATOR = new androidx.activity.result.ModelParcelCreator(4);
}
