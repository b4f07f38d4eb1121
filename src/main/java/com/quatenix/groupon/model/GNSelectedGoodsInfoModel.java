/*
 * Parcels a goods id and name, an int model_id, a model name, a thumb, num, num_text and
 * price_text. The constructor reads them in exactly the order writeToParcel writes them.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已选商品模型
 *
 */

public class GNSelectedGoodsInfoModel implements Parcelable {

	public String goods_id;

	public String goods_name;

	public int model_id;

	public String model_name;

	public String thumb;

	public String num;

	public String num_text;

	public String price_text;

	public GNSelectedGoodsInfoModel(Parcel in) {
		goods_id = in.readString();
		goods_name = in.readString();
		// model_id is the only int. It sits third in both sequences, and changing its type on one
		// side shifts every later field.
		model_id = in.readInt();
		model_name = in.readString();
		thumb = in.readString();
		// num is kept as a string, so any numeric use must parse it.
		num = in.readString();
		num_text = in.readString();
		price_text = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(goods_id);
		dest.writeString(goods_name);
		dest.writeInt(model_id);
		dest.writeString(model_name);
		dest.writeString(thumb);
		dest.writeString(num);
		dest.writeString(num_text);
		dest.writeString(price_text);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Leaves strings null and model_id at 0.
	 */
	public GNSelectedGoodsInfoModel() {
	}

	/**
	 * Android rebuilds instances through this CREATOR.
	 */
	public static final Creator<GNSelectedGoodsInfoModel> CREATOR = new Creator<GNSelectedGoodsInfoModel>() {
		@Override
		public GNSelectedGoodsInfoModel createFromParcel(Parcel in) {
			return new GNSelectedGoodsInfoModel(in);
		}

		@Override
		public GNSelectedGoodsInfoModel[] newArray(int size) {
			return new GNSelectedGoodsInfoModel[size];
		}
	};
}
