package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named amount of a group-buy order, e.g. the goods total or a discount, with its display value.
 */
public class GNAmountDataModel implements Parcelable {
	public String name;
	public String val;

	public GNAmountDataModel() {
	}

	protected GNAmountDataModel(Parcel in) {
		name = in.readString();
		val = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(val);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GNAmountDataModel> CREATOR = new Creator<GNAmountDataModel>() {
		@Override
		public GNAmountDataModel createFromParcel(Parcel in) {
			return new GNAmountDataModel(in);
		}

		@Override
		public GNAmountDataModel[] newArray(int size) {
			return new GNAmountDataModel[size];
		}
	};
}
