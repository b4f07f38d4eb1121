/*
 * Carries a groupon id, an order id and order_sn, an amount string, two int time values and a list
 * of GNAmoutModel entries. It parcels them in declaration order.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GNRePayInfoModel implements Parcelable {
	public String groupon_id;

	public String order_id;

	public String order_sn;

	public String order_amount;

	public int current_time;

	public int pay_expires_time;
	
	public List<GNAmoutModel> amount;

	public GNRePayInfoModel(Parcel in) {
		groupon_id = in.readString();
		order_id = in.readString();
		order_sn = in.readString();
		order_amount = in.readString();
		// Both time values are ints, read with readInt in the order they are written. No
		// conversion happens here.
		current_time = in.readInt();
		pay_expires_time = in.readInt();
		// Each entry is rebuilt through GNAmoutModel.CREATOR, so that class's own read order
		// applies inside the list. A null list reads back as null.
		amount = in.createTypedArrayList(GNAmoutModel.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(groupon_id);
		dest.writeString(order_id);
		dest.writeString(order_sn);
		dest.writeString(order_amount);
		dest.writeInt(current_time);
		dest.writeInt(pay_expires_time);
		dest.writeTypedList(amount);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public GNRePayInfoModel() {
	}

	public static final Creator<GNRePayInfoModel> CREATOR = new Creator<GNRePayInfoModel>() {
		@Override
		public GNRePayInfoModel createFromParcel(Parcel in) {
			return new GNRePayInfoModel(in);
		}

		@Override
		public GNRePayInfoModel[] newArray(int size) {
			return new GNRePayInfoModel[size];
		}
	};
}
