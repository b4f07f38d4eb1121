/*
 * Acts as the CREATOR for GNGoodsPriceModel, rebuilding instances from a Parcel and making typed
 * arrays of them.
 */
package com.quatenix.groupon.ui.detail;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoodsPriceModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new GNGoodsPriceModel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GNGoodsPriceModel[size];
   }
}
