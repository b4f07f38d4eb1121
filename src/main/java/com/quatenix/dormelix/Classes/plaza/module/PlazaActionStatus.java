/*
 * Carries a single int like value and can be sent as a Parcelable by writing and reading that one
 * int.
 */
package com.quatenix.dormelix.Classes.plaza.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

import parcel.ParcelCreatorById;

public class PlazaActionStatus extends HAModel implements Parcelable {
    public static final Parcelable.Creator<PlazaActionStatus> CREATOR = new ParcelCreatorById(2);
    public int like;

    public PlazaActionStatus() {
    }

    public PlazaActionStatus(Parcel parcel) {
        // Reads the one int that writeToParcel writes, so a change to either side needs the
        // matching change in the other.
        this.like = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int getLike() {
        return this.like;
    }

    public void setLike(int i) {
        this.like = i;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Only like is written, so a field added later would be lost across a Parcel unless it is
        // written here and read in the Parcel constructor.
        parcel.writeInt(this.like);
    }
}
