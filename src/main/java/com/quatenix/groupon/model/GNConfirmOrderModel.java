/*
 * Collects an address, the selected goods, a TargetModel, a list of GNAmoutModel entries and an
 * int real_amount into one Parcelable. The parts use different parcel forms: address and
 * grouponRuleInfo as Serializable objects, goodsInfos as a nested Parcelable, and amount through
 * GNAmoutModel.CREATOR. The reading constructor mirrors the write order exactly.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatenix.dormelix.Classes.mall.express.ExpressDataModel;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

public class GNConfirmOrderModel implements Parcelable {
	public OrderAddrModel address;

	public GNSelectedGoodsInfoModel goodsInfos;

	public TargetModel grouponRuleInfo;

	public List<GNAmoutModel> amount;

	public int real_amount;

	public ExpressDataModel express;

	public GNConfirmOrderModel(Parcel in) {
		// The cast must match what writeSerializable stored. Any other Serializable written in
		// this slot fails with a ClassCastException when read.
		address = (OrderAddrModel) in.readSerializable();
		goodsInfos = in.readParcelable(GNSelectedGoodsInfoModel.class.getClassLoader());
		grouponRuleInfo = (TargetModel) in.readSerializable();
		// Each entry is rebuilt with GNAmoutModel's own read order. A null list comes back as
		// null.
		amount = in.createTypedArrayList(GNAmoutModel.CREATOR);
		real_amount = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(address);
		dest.writeParcelable(goodsInfos, flags);
		dest.writeSerializable(grouponRuleInfo);
		dest.writeTypedList(amount);
		dest.writeInt(real_amount);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public GNConfirmOrderModel() {
	}

	public static final Creator<GNConfirmOrderModel> CREATOR = new Creator<GNConfirmOrderModel>() {
		@Override
		public GNConfirmOrderModel createFromParcel(Parcel in) {
			return new GNConfirmOrderModel(in);
		}

		@Override
		public GNConfirmOrderModel[] newArray(int size) {
			return new GNConfirmOrderModel[size];
		}
	};
}
