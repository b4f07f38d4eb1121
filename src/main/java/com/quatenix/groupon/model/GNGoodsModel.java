/*
 * Pairs a goods item's info with its image list, parcelling the info as a nested Parcelable and
 * then the images as a generic list.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;

import java.util.ArrayList;
import java.util.List;

public class GNGoodsModel implements Parcelable {
	public GNGoodsInfoModel info;

	public List<PlazaImgs> imgs;


	public GNGoodsModel(Parcel in) {
		info = in.readParcelable(GNGoodsInfoModel.class.getClassLoader());
		// Allocating the list first means imgs comes back non-null, and empty if a null list was
		// written.
		imgs = new ArrayList<>();
		in.readList(imgs, PlazaImgs.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(info, flags);
		dest.writeList(imgs);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public GNGoodsModel() {
	}

	public static final Creator<GNGoodsModel> CREATOR = new Creator<GNGoodsModel>() {
		@Override
		public GNGoodsModel createFromParcel(Parcel in) {
			return new GNGoodsModel(in);
		}

		@Override
		public GNGoodsModel[] newArray(int size) {
			return new GNGoodsModel[size];
		}
	};
}
