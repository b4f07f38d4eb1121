/*
 * Groups an order bar, the order info and three TargetModel button lists into one Parcelable. bar
 * travels as a nested Parcelable and info as a Serializable. The lists are written in the order
 * button, whiteButtonList, redButtonList. That order differs from the field declarations and must
 * be kept in both methods.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.ArrayList;
import java.util.List;

public class GNOrderItemDetailModel implements Parcelable {

	public GNOrderBarModel bar;

	public GNOrderInfoModel info;
	
	public List<TargetModel> button;

	public List<TargetModel> redButtonList;

	public List<TargetModel> whiteButtonList;
	
	public GNOrderItemDetailModel(Parcel in) {
		bar = in.readParcelable(GNOrderBarModel.class.getClassLoader());
		info = (GNOrderInfoModel) in.readSerializable();
		// All three lists are allocated before reading, so none is null after unparcelling. The
		// reads follow the write order, white before red, not the declaration order.
		button = new ArrayList<>();
		whiteButtonList = new ArrayList<>();
		redButtonList = new ArrayList<>();
		in.readList(button, TargetModel.class.getClassLoader());
		in.readList(whiteButtonList, TargetModel.class.getClassLoader());
		in.readList(redButtonList, TargetModel.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(bar, flags);
		dest.writeSerializable(info);
		dest.writeList(button);
		dest.writeList(whiteButtonList);
		dest.writeList(redButtonList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public GNOrderItemDetailModel() {
	}

	public static final Creator<GNOrderItemDetailModel> CREATOR = new Creator<GNOrderItemDetailModel>() {
		@Override
		public GNOrderItemDetailModel createFromParcel(Parcel in) {
			return new GNOrderItemDetailModel(in);
		}

		@Override
		public GNOrderItemDetailModel[] newArray(int size) {
			return new GNOrderItemDetailModel[size];
		}
	};
}
