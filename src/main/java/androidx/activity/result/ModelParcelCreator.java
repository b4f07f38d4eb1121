/*
 * Rebuilds parcelled models for the Parcelable machinery. The kind passed at construction picks
 * both the class whose parcel constructor reads the data and the element type of the arrays that
 * newArray returns, so one instance serves one model.
 */
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatenix.dormelix.Classes.ad.AdInfoModel;
import com.quatenix.dormelix.map.poi.SelectPoiModel;
import com.quatenix.dormelix.ui.lotter.LotterBuyModel;
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel;
import com.quatenix.groupon.model.GNTargetModel;
import com.quatenix.groupon.model.GroupOnDetailModel;
import com.quatenix.groupon.model.GroupOnItemModel;

/**
 * The app's parcel creators, one class for several models: kind picks the model that is read
 * from the parcel and the element type of the array.
 */
public final class ModelParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any kind other than 4, 5, 6, 8, 25 or 27 takes the default branch and reads a
        // GroupOnItemModel.
        switch (kind) {
            case 4:
                return new AdInfoModel(parcel);
            case 5:
                return new CouponModel(parcel);
            case 6:
                return new SelectPoiModel(parcel);
            case 8:
                return new LotterBuyModel(parcel);
            case 25:
                return new GNTargetModel(parcel);
            case 27:
                return new GroupOnDetailModel(parcel);
            default:
                return new GroupOnItemModel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The cases mirror createFromParcel's. If a kind were in one switch and not the other,
        // storing a read object in the returned array would throw ArrayStoreException.
        switch (kind) {
            case 4:
                return new AdInfoModel[size];
            case 5:
                return new CouponModel[size];
            case 6:
                return new SelectPoiModel[size];
            case 8:
                return new LotterBuyModel[size];
            case 25:
                return new GNTargetModel[size];
            case 27:
                return new GroupOnDetailModel[size];
            default:
                return new GroupOnItemModel[size];
        }
    }
}
