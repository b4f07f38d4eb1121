/*
 * Rebuilds parcelable models from a Parcel and makes typed arrays for them, choosing the class by
 * the integer id fixed at construction. createFromParcel and newArray switch on the same id
 * values, so an id added to one switch has to be added to the other. An id in neither switch makes
 * both methods throw IllegalArgumentException.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatenix.dormelix.Classes.mall.express.ExpressDataModel;
import com.quatenix.dormelix.Classes.mall.express.ExpressModel;
import com.quatenix.dormelix.Classes.plaza.module.PlazaActionStatus;
import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo;
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean;
import com.welrinix.ui.support.ActBundle;

/**
 * The Parcelable.Creator of several parcelable models, told apart by an id that each model's CREATOR passes in:
 * 0 ActBundle, 2 PlazaActionStatus, 3 PlazaThreadInfo, 8 TopicBean, 20 ExpressDataModel, 21 ExpressModel.
 */
@SuppressWarnings("rawtypes")
public final class ParcelCreatorById implements Parcelable.Creator {

    /**
     * Set once and read by both methods, so one instance always yields one model class and arrays
     * of that class.
     */
    private final int id;

    public ParcelCreatorById(int id) {
        this.id = id;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Each branch hands the parcel to that model's Parcel-taking constructor; the read
        // position lives in the parcel, so the constructor continues from wherever the caller left
        // it.
        switch (id) {
            case 0:
                return new ActBundle(parcel);
            case 2:
                return new PlazaActionStatus(parcel);
            case 3:
                return new PlazaThreadInfo(parcel);
            case 8:
                return new TopicBean(parcel);
            case 20:
                return new ExpressDataModel(parcel);
            case 21:
                return new ExpressModel(parcel);
            default:
                // Reached when a CREATOR was built with a number that neither switch maps.
                throw new IllegalArgumentException("no parcelable with creator id " + id);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array's element type has to match what createFromParcel returns for the same id, or
        // storing the created objects in it throws ArrayStoreException.
        switch (id) {
            case 0:
                return new ActBundle[size];
            case 2:
                return new PlazaActionStatus[size];
            case 3:
                return new PlazaThreadInfo[size];
            case 8:
                return new TopicBean[size];
            case 20:
                return new ExpressDataModel[size];
            case 21:
                return new ExpressModel[size];
            default:
                throw new IllegalArgumentException("no parcelable with creator id " + id);
        }
    }
}
