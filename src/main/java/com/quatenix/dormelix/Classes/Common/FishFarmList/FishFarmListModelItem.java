/*
 * Holds one fish farm's base info for the list and lets it pass between Android components as a
 * Parcelable. The outer item parcels only its nested BaseInfoEntity, and the entity writes each
 * field in a fixed order that its Parcel constructor reads back in the same order and type. A
 * field added to one side and not the other shifts every later read.
 */
package com.quatenix.dormelix.Classes.Common.FishFarmList;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

/**
 * 列表结果列表model
 */

public class FishFarmListModelItem extends HAModel implements android.os.Parcelable {

	/**
	 * The view holders dereference this when binding, so it must be set before an item is shown.
	 */
	public BaseInfoEntity baseInfo;

	@Override
	public Object getModule() {
		// Returns a new empty item rather than this one.
		return new FishFarmListModelItem();
	}

	/**
	 * Flat record of one farm; nearly every value is a string, so price and score are parsed only
	 * where they are displayed.
	 */
	public static class BaseInfoEntity extends HAModel implements android.os.Parcelable {
		public String thumb;
		public String fishing_id;
		public String shop_id;
		public String name;
		public String price;
		public String address;
		public String business;
		public String telephone;
		public String location;
		/**
		 * The only float fields, carried with writeFloat and readFloat.
		 */
		public float longitude;
		public float latitude;
		/**
		 * Written with writeTypedList and rebuilt with createTypedArrayList, so a null list comes
		 * back null and a filled one comes back as a new list.
		 */
		public List<TagActivity> fishing_activities; //钓场活动
		public String score;
		public String desc;
		public String create_time;
		public String distance;
		public String is_charge;
		public String phone_verify;
		public String fishing_type;
		public String fishs;
		public String service_status;
		public String admin_id;
		public String format_time;
		public String status;

		@Override
		public int describeContents() {
			// Zero means the parcel carries no file descriptors.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.thumb);
			dest.writeString(this.fishing_id);
			dest.writeString(this.shop_id);
			dest.writeString(this.name);
			dest.writeString(this.price);
			dest.writeString(this.address);
			dest.writeString(this.business);
			dest.writeString(this.telephone);
			dest.writeString(this.location);
			dest.writeFloat(this.longitude);
			dest.writeFloat(this.latitude);
			dest.writeTypedList(this.fishing_activities);
			dest.writeString(this.score);
			dest.writeString(this.desc);
			dest.writeString(this.create_time);
			dest.writeString(this.distance);
			dest.writeString(this.is_charge);
			dest.writeString(this.phone_verify);
			dest.writeString(this.fishing_type);
			dest.writeString(this.fishs);
			dest.writeString(this.service_status);
			dest.writeString(this.admin_id);
			dest.writeString(this.format_time);
			dest.writeString(this.status);
		}

		public BaseInfoEntity() {
		}

		protected BaseInfoEntity(Parcel in) {
			this.thumb = in.readString();
			this.fishing_id = in.readString();
			this.shop_id = in.readString();
			this.name = in.readString();
			this.price = in.readString();
			this.address = in.readString();
			this.business = in.readString();
			this.telephone = in.readString();
			this.location = in.readString();
			this.longitude = in.readFloat();
			this.latitude = in.readFloat();
			this.fishing_activities = in.createTypedArrayList(TagActivity.CREATOR);
			this.score = in.readString();
			this.desc = in.readString();
			this.create_time = in.readString();
			this.distance = in.readString();
			this.is_charge = in.readString();
			this.phone_verify = in.readString();
			this.fishing_type = in.readString();
			this.fishs = in.readString();
			this.service_status = in.readString();
			this.admin_id = in.readString();
			this.format_time = in.readString();
			this.status = in.readString();
		}

		public static final Creator<BaseInfoEntity> CREATOR = new Creator<BaseInfoEntity>() {
			@Override
			public BaseInfoEntity createFromParcel(Parcel source) {
				return new BaseInfoEntity(source);
			}

			@Override
			public BaseInfoEntity[] newArray(int size) {
				return new BaseInfoEntity[size];
			}
		};
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable stores the entity's class name before its fields, which is why the
		// reader below needs a class loader.
		dest.writeParcelable(this.baseInfo, 0);
	}

	public FishFarmListModelItem() {
	}

	protected FishFarmListModelItem(Parcel in) {
		// A null baseInfo is written as a marker and read back as null.
		this.baseInfo = in.readParcelable(BaseInfoEntity.class.getClassLoader());
	}

	public static final Parcelable.Creator<FishFarmListModelItem> CREATOR = new Parcelable.Creator<FishFarmListModelItem>() {
		@Override
		public FishFarmListModelItem createFromParcel(Parcel source) {
			return new FishFarmListModelItem(source);
		}

		@Override
		public FishFarmListModelItem[] newArray(int size) {
			return new FishFarmListModelItem[size];
		}
	};
}
