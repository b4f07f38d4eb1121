/*
 * Holds a groupon goods item's details as twenty strings and one int, groupon_status, and parcels
 * all of them in declaration order. Nothing in the stream identifies fields, so the constructor
 * and writeToParcel must list the same fields in the same sequence. A mismatch misreads every
 * field after it.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GNGoodsInfoModel implements Parcelable {
	public String goods_id;

	public String name;

	public String promote_desc;

	/**
	 * status and people_num are strings, unlike groupon_status, so they are copied as text with no
	 * parsing.
	 */
	public String status;

	public String people_num;

	public String free_shiping;

	public String goods_desc;

	public String publish_time;

	public int groupon_status;

	public String status_text;

	public String people_num_text;

	public String price_desc;

	public String price_text;

	public String market_price_desc;

	public String market_price_text;

	public String price_bg_img;
	
	public String buy_num_text;
	
	public String shipping_place;

	public String easemob_item_url;

	public String easemob_ext_msg;

	public String thumb;

	public GNGoodsInfoModel(Parcel in) {
		goods_id = in.readString();
		name = in.readString();
		promote_desc = in.readString();
		status = in.readString();
		people_num = in.readString();
		free_shiping = in.readString();
		goods_desc = in.readString();
		publish_time = in.readString();
		// groupon_status is the only value read with readInt, the ninth in the sequence. Switching
		// it to a string on just one side would misalign every later field.
		groupon_status = in.readInt();
		status_text = in.readString();
		people_num_text = in.readString();
		price_desc = in.readString();
		price_text = in.readString();
		market_price_desc = in.readString();
		market_price_text = in.readString();
		price_bg_img = in.readString();
		buy_num_text = in.readString();
		shipping_place = in.readString();
		easemob_item_url = in.readString();
		easemob_ext_msg = in.readString();
		thumb = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must stay identical to the constructor's read order. For example, thumb
		// is the twenty-first and last value on both sides.
		dest.writeString(goods_id);
		dest.writeString(name);
		dest.writeString(promote_desc);
		dest.writeString(status);
		dest.writeString(people_num);
		dest.writeString(free_shiping);
		dest.writeString(goods_desc);
		dest.writeString(publish_time);
		dest.writeInt(groupon_status);
		dest.writeString(status_text);
		dest.writeString(people_num_text);
		dest.writeString(price_desc);
		dest.writeString(price_text);
		dest.writeString(market_price_desc);
		dest.writeString(market_price_text);
		dest.writeString(price_bg_img);
		dest.writeString(buy_num_text);
		dest.writeString(shipping_place);
		dest.writeString(easemob_item_url);
		dest.writeString(easemob_ext_msg);
		dest.writeString(thumb);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Leaves every string null and groupon_status at 0.
	 */
	public GNGoodsInfoModel() {
	}

	/**
	 * Android rebuilds instances through this CREATOR.
	 */
	public static final Creator<GNGoodsInfoModel> CREATOR = new Creator<GNGoodsInfoModel>() {
		@Override
		public GNGoodsInfoModel createFromParcel(Parcel in) {
			return new GNGoodsInfoModel(in);
		}

		@Override
		public GNGoodsInfoModel[] newArray(int size) {
			return new GNGoodsInfoModel[size];
		}
	};
}
