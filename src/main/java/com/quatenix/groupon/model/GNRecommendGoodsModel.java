/*
 * Parcelable holder of a title and a list of GNTargetModel entries, so the block can travel in an
 * Intent or Bundle; the Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them, title first and then the list.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The recommended goods block of a group-buy goods page: its title and the goods links.
 */
public class GNRecommendGoodsModel implements Parcelable {
	public String title;
	public List<GNTargetModel> list;

	public GNRecommendGoodsModel() {
	}

	protected GNRecommendGoodsModel(Parcel in) {
		title = in.readString();
		// A null list is written by writeTypedList as a null marker and comes back null here, not
		// as an empty list.
		list = in.createTypedArrayList(GNTargetModel.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeTypedList(list);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GNRecommendGoodsModel> CREATOR = new Creator<GNRecommendGoodsModel>() {
		@Override
		public GNRecommendGoodsModel createFromParcel(Parcel in) {
			return new GNRecommendGoodsModel(in);
		}

		@Override
		public GNRecommendGoodsModel[] newArray(int size) {
			return new GNRecommendGoodsModel[size];
		}
	};
}
