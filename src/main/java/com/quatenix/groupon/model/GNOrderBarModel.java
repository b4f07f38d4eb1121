/*
 * Parcels remain_time, remain_time_text and status_text as strings and finish_status as an int.
 * The constructor reads them back in the same order.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GNOrderBarModel implements Parcelable {
	
	public String remain_time;
	
	public String remain_time_text;
	
	public String status_text;
	
	public int finish_status;

	public long end_time_remainder;

	public GNOrderBarModel(Parcel in) {
		remain_time = in.readString();
		remain_time_text = in.readString();
		status_text = in.readString();
		// finish_status is written last with writeInt, so it must also be the last value read.
		finish_status = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(remain_time);
		dest.writeString(remain_time_text);
		dest.writeString(status_text);
		dest.writeInt(finish_status);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Leaves strings null and numbers at 0.
	 */
	public GNOrderBarModel() {
	}

	public static final Creator<GNOrderBarModel> CREATOR = new Creator<GNOrderBarModel>() {
		@Override
		public GNOrderBarModel createFromParcel(Parcel in) {
			return new GNOrderBarModel(in);
		}

		@Override
		public GNOrderBarModel[] newArray(int size) {
			return new GNOrderBarModel[size];
		}
	};
}
