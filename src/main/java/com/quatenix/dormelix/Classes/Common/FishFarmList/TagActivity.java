package com.quatenix.dormelix.Classes.Common.FishFarmList;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 钓场活动: one activity tag of a fish farm; its id picks the label colour ("tag_color_" + id),
 * its name is the label text. Parcelable as a list inside the farm's BaseInfoEntity.
 */
public class TagActivity extends HAModel implements Parcelable {

	public String id;
	public String name;

	public TagActivity() {
	}

	protected TagActivity(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
	}

	public static final Creator<TagActivity> CREATOR = new Creator<TagActivity>() {
		@Override
		public TagActivity createFromParcel(Parcel source) {
			return new TagActivity(source);
		}

		@Override
		public TagActivity[] newArray(int size) {
			return new TagActivity[size];
		}
	};
}
