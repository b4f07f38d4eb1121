/*
 * Represents one entry in a group-buy list that is either an advertisement or a goods item, and
 * parcels its twelve string fields. getItemType lets a multi-type list adapter choose a layout
 * from the type string. The Parcel constructor reads the fields in the same order writeToParcel
 * writes them, so both must change together.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ModelParcelCreator;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupOnItemModel implements MultiItemEntity, Parcelable {
   public static final int ITEM_TYPE_AD = 2;
   public static final int ITEM_TYPE_GOODS = 3;
   public String type;
   public String target;
   public String target_val;
   public String title;
   public String img;
   public String people_num_text;
   public String free_shiping_text;
   public String price_desc;
   public String price_text;
   public String cmder_price_desc;
   public String cmder_price_text;
   public String pay_num_text;
   public static final Creator<GroupOnItemModel> CREATOR = new ModelParcelCreator(28);

   public GroupOnItemModel(Parcel parcel) {
      super();
      this.type = parcel.readString();
      this.target = parcel.readString();
      this.target_val = parcel.readString();
      this.title = parcel.readString();
      this.img = parcel.readString();
      this.people_num_text = parcel.readString();
      this.free_shiping_text = parcel.readString();
      this.price_desc = parcel.readString();
      this.price_text = parcel.readString();
      this.cmder_price_desc = parcel.readString();
      this.cmder_price_text = parcel.readString();
      this.pay_num_text = parcel.readString();
   }

   public GroupOnItemModel() {
      super();
   }

   public int getItemType() {
      // Calling equals on the literal lets a null type pass without throwing: "groupon_ad" gives 2
      // (ITEM_TYPE_AD), while null or any other value, such as "goods", gives 3 (ITEM_TYPE_GOODS).
      return "groupon_ad".equals(this.type) ? 2 : 3;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.type);
      parcel.writeString(this.target);
      parcel.writeString(this.target_val);
      parcel.writeString(this.title);
      parcel.writeString(this.img);
      parcel.writeString(this.people_num_text);
      parcel.writeString(this.free_shiping_text);
      parcel.writeString(this.price_desc);
      parcel.writeString(this.price_text);
      parcel.writeString(this.cmder_price_desc);
      parcel.writeString(this.cmder_price_text);
      parcel.writeString(this.pay_num_text);
   }
}
