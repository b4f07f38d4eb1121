/*
 * Parcelable creator that restores a PositionSavedState by passing the parcel and itself to its
 * constructor; newArray only makes an empty typed array.
 */
package vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.rd.draw.data.PositionSavedState;

/**
 * Rebuilds a PositionSavedState from a parcel.
 */
public final class PositionSavedStateCreator implements Parcelable.Creator<PositionSavedState> {

    @Override
    public PositionSavedState createFromParcel(Parcel source) {
        return new PositionSavedState(source, this);
    }

    @Override
    public PositionSavedState[] newArray(int size) {
        return new PositionSavedState[size];
    }
}
