/*
 * Carries what a screen needs in order to host a fragment: the fragment name, its argument Bundle,
 * an optional title, a header flag and a result code. It is passed between components as a
 * Parcelable. The static create overloads pick a constructor by which option is given: a title, a
 * header flag, or neither. Writing and reading go through the same five fields in one order.
 */
package com.welrinix.ui.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreatorById;

public class ActBundle implements Parcelable {
    /**
     * Creation from a Parcel is delegated to ParcelCreatorById, built with the argument 0.
     */
    public static final Creator<ActBundle> CREATOR = new ParcelCreatorById(0);
    public Bundle bundle;
    public String fragmentName;
    public int RESULT_CODE;
    public String title;
    /**
     * Stays true unless the boolean constructor sets it, so the title-only and bundle-only
     * variants always show the header.
     */
    public boolean showActivityHeader = true;

    public static ActBundle create(String fragmentName, Bundle bundle) {
        return new ActBundle(bundle, fragmentName);
    }

    public static ActBundle create(String title, String fragmentName, Bundle bundle) {
        return new ActBundle(title, bundle, fragmentName);
    }

    public static ActBundle create(boolean showActivityHeader, String fragmentName, Bundle bundle) {
        return new ActBundle(showActivityHeader, bundle, fragmentName);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor exactly: result code, fragment name, bundle,
     * title, header flag. The boolean travels as one byte, 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.RESULT_CODE);
        parcel.writeString(this.fragmentName);
        parcel.writeBundle(this.bundle);
        parcel.writeString(this.title);
        parcel.writeByte((byte) (this.showActivityHeader ? 1 : 0));
    }

    public ActBundle(boolean showActivityHeader, Bundle bundle, String fragmentName){
        this.showActivityHeader = showActivityHeader;
        this.bundle = bundle;
        this.fragmentName = fragmentName;
    }

    public ActBundle(String title, Bundle bundle, String fragmentName){
        this.title = title;
        this.bundle = bundle;
        this.fragmentName = fragmentName;
    }

    public ActBundle(Bundle bundle, String fragmentName) {
        this.bundle = bundle;
        this.fragmentName = fragmentName;
    }

    /**
     * RESULT_CODE is only ever set here, from the Parcel; the other constructors leave it at 0.
     */
    public ActBundle(Parcel parcel) {
        this.RESULT_CODE = parcel.readInt();
        this.fragmentName = parcel.readString();
        this.bundle = parcel.readBundle();
        this.title = parcel.readString();
        // Any nonzero byte reads back as true, which matches the 1 that writeToParcel writes for
        // true.
        this.showActivityHeader = parcel.readByte() != 0;
    }
}
