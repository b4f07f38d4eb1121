/*
 * Keeps an indicator's three positions across view state saving and restoring as a Parcelable.
 * Setters fill the state before it is written, and writeToParcel and the private Parcel
 * constructor must handle the three ints in one shared order: selected, selecting, last selected.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import vm.PositionSavedStateCreator;

/**
 * Saved state holding the selected, selecting and last selected positions of an indicator view.
 */
public class PositionSavedState extends View.BaseSavedState {
    /**
     * The creator is shown only by name, and the public two-argument constructor below lets it
     * reach the private Parcel constructor.
     */
    public static final Creator<PositionSavedState> CREATOR = new PositionSavedStateCreator();

    private int selectedPosition;
    private int lastSelectedPosition;
    private int selectingPosition;

    /**
     * Reads the superclass state first and then the three ints in the same order that
     * writeToParcel writes them. Reordering either side would swap the restored positions.
     */
    private PositionSavedState(Parcel source) {
        super(source);
        selectedPosition = source.readInt();
        selectingPosition = source.readInt();
        lastSelectedPosition = source.readInt();
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelectingPosition() {
        return selectingPosition;
    }

    public void setLastSelectedPosition(int position) {
        lastSelectedPosition = position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setSelectingPosition(int position) {
        selectingPosition = position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selectedPosition);
        dest.writeInt(selectingPosition);
        dest.writeInt(lastSelectedPosition);
    }

    /**
     * Wraps the view's own saved state. All three positions start at 0 until the setters run.
     */
    public PositionSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public PositionSavedState(Parcel source, PositionSavedStateCreator creator) {
        this(source);
    }
}
