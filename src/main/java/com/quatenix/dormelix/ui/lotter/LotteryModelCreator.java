/*
 * Rebuilds LotteryModel from a parcel and makes arrays of the requested size whose slots start
 * null.
 */
package com.quatenix.dormelix.ui.lotter;

import android.os.Parcel;
import android.os.Parcelable;

public final class LotteryModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LotterBuyModel.LotteryModel(parcel);
    }

    @Override
    public final Object[] newArray(int i2) {
        return new LotterBuyModel.LotteryModel[i2];
    }
}
