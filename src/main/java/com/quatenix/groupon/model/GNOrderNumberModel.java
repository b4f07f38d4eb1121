/*
 * Parcels four int values, wait_pay, wait_success, wait_get_shiping and wait_comment, in that
 * fixed order.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GNOrderNumberModel implements Parcelable {

	public int wait_pay;

	public int wait_success;

	public int wait_get_shiping;

	public int wait_comment;

	/**
	 * The four readInt calls must match the four writeInt calls one to one. Ints carry no field
	 * tag, so reordering either side swaps values without any error.
	 */
	public GNOrderNumberModel(Parcel in) {
		wait_pay = in.readInt();
		wait_success = in.readInt();
		wait_get_shiping = in.readInt();
		wait_comment = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(wait_pay);
		dest.writeInt(wait_success);
		dest.writeInt(wait_get_shiping);
		dest.writeInt(wait_comment);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Leaves all four values at 0.
	 */
	public GNOrderNumberModel() {
	}

	public static final Creator<GNOrderNumberModel> CREATOR = new Creator<GNOrderNumberModel>() {
		@Override
		public GNOrderNumberModel createFromParcel(Parcel in) {
			return new GNOrderNumberModel(in);
		}

		@Override
		public GNOrderNumberModel[] newArray(int size) {
			return new GNOrderNumberModel[size];
		}
	};
}
