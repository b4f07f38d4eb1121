package androidx.core.view;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The goods detail address picker's state (R8 moved this app class into androidx): activity is the Activity that
 * shows the picker, provinces the provinces, cities the city list of each province at the same index, and
 * provinceIndex and cityIndex the province and city indices the wheels open on.
 */
public final class AddressPickerState {
    public final Object activity;
    public int provinceIndex;
    public int cityIndex;
    public final Object provinces = new ArrayList<>();
    public final Object cities = new ArrayList<>();

    public AddressPickerState(Activity activity) {
        this.activity = activity;
    }
}
