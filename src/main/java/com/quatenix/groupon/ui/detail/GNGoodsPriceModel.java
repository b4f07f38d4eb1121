/*
 * Describes one purchasable model of a goods item, with its stock and per-purchase limit, and
 * parcels it through GoodsPriceModelCreator. Ints and strings are written and read in one fixed
 * interleaved order, which both methods must keep. getCanBuyCount combines stock and limit into
 * the largest quantity a buyer can take.
 */
package com.quatenix.groupon.ui.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class GNGoodsPriceModel implements Parcelable {
   public int model_id;
   public int goods_id;
   public String name;
   public String thumb;
   public int status;
   public int stock_num;
   public int buy_num;
   public String price_desc;
   public String price_text;
   public String market_price_desc;
   public String market_price_text;
   /**
    * This creator is a dedicated class, unlike the shared ModelParcelCreator used by the groupon
    * models.
    */
   public static final Creator<GNGoodsPriceModel> CREATOR = new GoodsPriceModelCreator();

   public GNGoodsPriceModel(Parcel parcel) {
      super();
      this.model_id = parcel.readInt();
      this.goods_id = parcel.readInt();
      this.name = parcel.readString();
      this.thumb = parcel.readString();
      this.status = parcel.readInt();
      this.stock_num = parcel.readInt();
      this.buy_num = parcel.readInt();
      this.price_desc = parcel.readString();
      this.price_text = parcel.readString();
      this.market_price_desc = parcel.readString();
      this.market_price_text = parcel.readString();
   }

   public int describeContents() {
      return 0;
   }

   public int getCanBuyCount() {
      // A buy_num of zero or below is treated as no limit, so stock alone caps the count: stock 10
      // with buy_num 0 gives 10, stock 10 with buy_num 3 gives 3, and stock 2 with buy_num 5 gives
      // 2.
      return this.buy_num <= 0 ? this.stock_num : Math.min(this.stock_num, this.buy_num);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.model_id);
      parcel.writeInt(this.goods_id);
      parcel.writeString(this.name);
      parcel.writeString(this.thumb);
      parcel.writeInt(this.status);
      parcel.writeInt(this.stock_num);
      parcel.writeInt(this.buy_num);
      parcel.writeString(this.price_desc);
      parcel.writeString(this.price_text);
      parcel.writeString(this.market_price_desc);
      parcel.writeString(this.market_price_text);
   }

   public GNGoodsPriceModel() {
      super();
   }
}
