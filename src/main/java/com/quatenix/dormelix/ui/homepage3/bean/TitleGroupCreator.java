/*
 * Parcelable creator for Feed.TitleGroup. Java evaluates arguments left to right, so the first
 * string read becomes the first constructor argument.
 */
package com.quatenix.dormelix.ui.homepage3.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class TitleGroupCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        return new Feed.TitleGroup(in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new Feed.TitleGroup[i];
    }
}
