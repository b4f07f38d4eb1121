/*
 * Holds seven display strings for a target card and moves them through an Android Parcel. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, so adding or
 * reordering a field means changing both in step, or every later field reads the wrong value.
 * Parcel creation goes through the shared creator, constructed with the argument 25.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ModelParcelCreator;

public class GNTargetModel implements Parcelable {
   public static final Creator<GNTargetModel> CREATOR = new ModelParcelCreator(25);
   public String target;
   public String target_val;
   public String title;
   public String img;
   public String price_text;
   public String cmder_price_text;
   public String pay_num_text;

   public GNTargetModel(Parcel parcel) {
      super();
      this.target = parcel.readString();
      this.target_val = parcel.readString();
      this.title = parcel.readString();
      this.img = parcel.readString();
      this.price_text = parcel.readString();
      this.cmder_price_text = parcel.readString();
      this.pay_num_text = parcel.readString();
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.target);
      parcel.writeString(this.target_val);
      parcel.writeString(this.title);
      parcel.writeString(this.img);
      parcel.writeString(this.price_text);
      parcel.writeString(this.cmder_price_text);
      parcel.writeString(this.pay_num_text);
   }

   /**
    * Leaves every field null so the object can be filled in field by field after construction.
    */
   public GNTargetModel() {
      super();
   }
}
