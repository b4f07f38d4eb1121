/*
 * Parcelable pair of avatar and nick_name strings; writeToParcel writes avatar first and the
 * Parcel constructor reads it first, so changing only one of the two orders would swap the values
 * on the receiving side.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user who started an open group: avatar and nick name.
 */
public class GNUserInfo implements Parcelable {
	public String avatar;
	public String nick_name;

	public GNUserInfo() {
	}

	protected GNUserInfo(Parcel in) {
		avatar = in.readString();
		nick_name = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(avatar);
		dest.writeString(nick_name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GNUserInfo> CREATOR = new Creator<GNUserInfo>() {
		@Override
		public GNUserInfo createFromParcel(Parcel in) {
			return new GNUserInfo(in);
		}

		@Override
		public GNUserInfo[] newArray(int size) {
			return new GNUserInfo[size];
		}
	};
}
