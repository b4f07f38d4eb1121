/*
 * Carries eleven string fields of a comment across a Parcel. Both sides use the same fixed order,
 * and nothing in the stream marks which value belongs to which field. So inserting or moving a
 * field on one side alone shifts every later field into the wrong one.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GNCommentInfoModel implements Parcelable {
	
	public String comment_id;
	public String price_id;
	public String user_id;
	public String content;
	public String create_time;
	public String recommend_time;
	public String official_reply;
	public String model;
	public String create_time_text;
	public String user_name;
	public String user_avatar;

	/**
	 * Null strings survive the round trip as null.
	 */
	public GNCommentInfoModel(Parcel in) {
		comment_id = in.readString();
		price_id = in.readString();
		user_id = in.readString();
		content = in.readString();
		create_time = in.readString();
		recommend_time = in.readString();
		official_reply = in.readString();
		model = in.readString();
		create_time_text = in.readString();
		user_name = in.readString();
		user_avatar = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(comment_id);
		dest.writeString(price_id);
		dest.writeString(user_id);
		dest.writeString(content);
		dest.writeString(create_time);
		dest.writeString(recommend_time);
		dest.writeString(official_reply);
		dest.writeString(model);
		dest.writeString(create_time_text);
		dest.writeString(user_name);
		dest.writeString(user_avatar);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Leaves every field null.
	 */
	public GNCommentInfoModel() {
	}

	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel, and newArray
	 * lets it allocate typed arrays.
	 */
	public static final Creator<GNCommentInfoModel> CREATOR = new Creator<GNCommentInfoModel>() {
		@Override
		public GNCommentInfoModel createFromParcel(Parcel in) {
			return new GNCommentInfoModel(in);
		}

		@Override
		public GNCommentInfoModel[] newArray(int size) {
			return new GNCommentInfoModel[size];
		}
	};
}
