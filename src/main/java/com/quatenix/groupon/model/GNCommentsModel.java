/*
 * Pairs a comment's info with its image list and parcels both: info first as a nested Parcelable,
 * then the images as a generic list.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;

import java.util.ArrayList;
import java.util.List;

public class GNCommentsModel implements Parcelable {
	public GNCommentInfoModel info;

	public List<PlazaImgs> imgs;

	public GNCommentsModel(Parcel in) {
		info = in.readParcelable(GNCommentInfoModel.class.getClassLoader());
		// A fresh list is allocated before readList fills it, so imgs is never null after
		// unparcelling, even if a null list was written.
		imgs = new ArrayList<>();
		// The class loader must be able to load PlazaImgs for each element.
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

	public GNCommentsModel() {
	}

	public static final Creator<GNCommentsModel> CREATOR = new Creator<GNCommentsModel>() {
		@Override
		public GNCommentsModel createFromParcel(Parcel in) {
			return new GNCommentsModel(in);
		}

		@Override
		public GNCommentsModel[] newArray(int size) {
			return new GNCommentsModel[size];
		}
	};
}
