/*
 * Carries a target and target value, a long remaining end time, texts, an int need_people and a
 * nested GNUserInfo, and parcels them in declaration order. peopleSpanStringBuilder is not written
 * to the parcel, so any rebuilt copy has it null.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

public class GNRecommendInfoModel implements Parcelable {
	public String target;
	public String target_val;
	public long end_time_remainder;
	public String end_time_text;
	public int need_people;
	public String end_time_prefix;
	public String need_people_text;
	public GNUserInfo userInfo;

	public SpannableStringBuilder peopleSpanStringBuilder;

	public GNRecommendInfoModel(Parcel in) {
		target = in.readString();
		target_val = in.readString();
		// end_time_remainder is a long and must be read with readLong. readInt would consume only
		// part of it and shift every later value.
		end_time_remainder = in.readLong();
		end_time_text = in.readString();
		need_people = in.readInt();
		end_time_prefix = in.readString();
		need_people_text = in.readString();
		// userInfo is written with its class name, so reading needs GNUserInfo's class loader. A
		// null userInfo round-trips as null.
		userInfo = in.readParcelable(GNUserInfo.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(target);
		dest.writeString(target_val);
		dest.writeLong(end_time_remainder);
		dest.writeString(end_time_text);
		dest.writeInt(need_people);
		dest.writeString(end_time_prefix);
		dest.writeString(need_people_text);
		dest.writeParcelable(userInfo, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public GNRecommendInfoModel() {
	}

	public static final Creator<GNRecommendInfoModel> CREATOR = new Creator<GNRecommendInfoModel>() {
		@Override
		public GNRecommendInfoModel createFromParcel(Parcel in) {
			return new GNRecommendInfoModel(in);
		}

		@Override
		public GNRecommendInfoModel[] newArray(int size) {
			return new GNRecommendInfoModel[size];
		}
	};
}
