package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the rolling "who just bought" notice on a group-buy goods page: buyer avatar and text.
 */
public class GNPopInfo implements Parcelable {
	public String avatar;
	public String info;

	public GNPopInfo() {
	}

	protected GNPopInfo(Parcel in) {
		avatar = in.readString();
		info = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(avatar);
		dest.writeString(info);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GNPopInfo> CREATOR = new Creator<GNPopInfo>() {
		@Override
		public GNPopInfo createFromParcel(Parcel in) {
			return new GNPopInfo(in);
		}

		@Override
		public GNPopInfo[] newArray(int size) {
			return new GNPopInfo[size];
		}
	};
}
