/*
 * Parcelable holder of one comment count, kept as a string. The parcel constructor and
 * writeToParcel read and write the fields in the same order, so both must change together when a
 * field is added.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Counters shown on a group-buy goods page.
 */
public class GNGoodNumModel implements Parcelable {
	public String comments;

	public GNGoodNumModel() {
	}

	protected GNGoodNumModel(Parcel in) {
		comments = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(comments);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GNGoodNumModel> CREATOR = new Creator<GNGoodNumModel>() {
		@Override
		public GNGoodNumModel createFromParcel(Parcel in) {
			return new GNGoodNumModel(in);
		}

		@Override
		public GNGoodNumModel[] newArray(int size) {
			return new GNGoodNumModel[size];
		}
	};
}
