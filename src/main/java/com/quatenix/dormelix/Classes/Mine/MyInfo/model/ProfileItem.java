/*
 * A profile entry that can be passed between components as a Parcel, with seven string fields. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them. Any added or
 * moved field must change in both places at the same position, or the values would land in the
 * wrong fields.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

import creator.ProfileItemCreator;

public class ProfileItem extends HAModel implements Parcelable {
    /**
     * Parcel-based reconstruction goes through ProfileItemCreator, built with argument 1.
     */
    public static final Parcelable.Creator<ProfileItem> CREATOR = new ProfileItemCreator(1);
    public String bg_color;
    public String font_color;
    public String is_check;
    public String name;
    public String profile;
    public String profile_id;
    public String value;

    /**
     * Leaves is_check, font_color and bg_color null. Parcel string writing and reading carry those
     * nulls through unchanged.
     */
    public ProfileItem(String profile_id, String profile, String name, String value) {
        this.profile_id = profile_id;
        this.profile = profile;
        this.name = name;
        this.value = value;
    }

    public ProfileItem(Parcel parcel) {
        this.profile_id = parcel.readString();
        this.profile = parcel.readString();
        this.name = parcel.readString();
        this.value = parcel.readString();
        this.is_check = parcel.readString();
        this.font_color = parcel.readString();
        this.bg_color = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero declares that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder("ProfileItem{profile_id='").append(this.profile_id)
                .append("', profile='").append(this.profile).append("', name='").append(this.name).append("', value='")
                .append(this.value).append("', is_check='").append(this.is_check).append("', font_color='").append(this.font_color)
                .append("', bg_color='").append(this.bg_color).append("'}").toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.profile_id);
        parcel.writeString(this.profile);
        parcel.writeString(this.name);
        parcel.writeString(this.value);
        parcel.writeString(this.is_check);
        parcel.writeString(this.font_color);
        parcel.writeString(this.bg_color);
    }
}
