/*
 * Carries the purchase screen data as a Parcelable: address, lottery goods, coupon, and text for
 * the coupon count and the amount. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must always change together. The nested LotteryModel
 * follows the same pattern for the goods fields.
 */
package com.quatenix.dormelix.ui.lotter;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel;

public class LotterBuyModel implements Parcelable {
    public static final Parcelable.Creator<LotterBuyModel> CREATOR = new androidx.activity.result.ModelParcelCreator(8);
    public OrderAddrModel address;
    public String amount_name;
    public String amount_text;
    public CouponModel coupon;
    public String coupon_num_text;
    public LotteryModel lottery;

    public LotterBuyModel(Parcel parcel) {
        // The address travels as a Serializable, while lottery and coupon travel as Parcelables
        // loaded with their own class loaders.
        this.address = (OrderAddrModel) parcel.readSerializable();
        this.lottery = (LotteryModel) parcel.readParcelable(LotteryModel.class.getClassLoader());
        this.coupon = (CouponModel) parcel.readParcelable(CouponModel.class.getClassLoader());
        this.coupon_num_text = parcel.readString();
        this.amount_name = parcel.readString();
        this.amount_text = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        parcel.writeSerializable(this.address);
        // The write flags are passed on to the nested parcelables.
        parcel.writeParcelable(this.lottery, i2);
        parcel.writeParcelable(this.coupon, i2);
        parcel.writeString(this.coupon_num_text);
        parcel.writeString(this.amount_name);
        parcel.writeString(this.amount_text);
    }

    /**
     * This constructor leaves every field null, and Gson uses it when the callback parses the
     * response.
     */
    public LotterBuyModel() {
    }

    public static class LotteryModel implements Parcelable {
        public static final Parcelable.Creator<LotteryModel> CREATOR = new LotteryModelCreator();
        public String lottery_id;
        public String period_text;
        public String thumb;
        public String title;

        /**
         * Reads id, title, thumb and period in the same order that writeToParcel writes them.
         */
        public LotteryModel(Parcel parcel) {
            this.lottery_id = parcel.readString();
            this.title = parcel.readString();
            this.thumb = parcel.readString();
            this.period_text = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i2) {
            parcel.writeString(this.lottery_id);
            parcel.writeString(this.title);
            parcel.writeString(this.thumb);
            parcel.writeString(this.period_text);
        }

        public LotteryModel() {
        }
    }
}
