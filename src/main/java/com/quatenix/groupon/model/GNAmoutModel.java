/*
 * Holds a typed, named entry with an icon, an int sale flag, sale texts, one GNAmountDataModel
 * total and a list of detail entries, and moves it through a Parcel. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them, so a new field goes at the same
 * position in both.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GNAmoutModel implements Parcelable {

	public String type;
	public String name;
	public String icon;
	public int is_sale;
	public String sale_text;
	public String sale_desc;
	public GNAmountDataModel order_amount;
	public List<GNAmountDataModel> detail;


	public GNAmoutModel(Parcel in) {
		type = in.readString();
		name = in.readString();
		icon = in.readString();
		is_sale = in.readInt();
		sale_text = in.readString();
		sale_desc = in.readString();
		// order_amount is written together with its class name, so reading needs a class loader
		// that can load GNAmountDataModel.
		order_amount = in.readParcelable(GNAmountDataModel.class.getClassLoader());
		// Rebuilds each element through GNAmountDataModel.CREATOR. A null list written by
		// writeTypedList reads back as null.
		detail = in.createTypedArrayList(GNAmountDataModel.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeString(name);
		dest.writeString(icon);
		dest.writeInt(is_sale);
		dest.writeString(sale_text);
		dest.writeString(sale_desc);
		dest.writeParcelable(order_amount, flags);
		dest.writeTypedList(detail);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public GNAmoutModel() {
	}

	public static final Creator<GNAmoutModel> CREATOR = new Creator<GNAmoutModel>() {
		@Override
		public GNAmoutModel createFromParcel(Parcel in) {
			return new GNAmoutModel(in);
		}

		@Override
		public GNAmoutModel[] newArray(int size) {
			return new GNAmoutModel[size];
		}
	};
}
