package androidx.core.view;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The goods detail address picker's state (R8 moved this app class into androidx): b is the Activity that shows
 * the picker, e the provinces, f the city list of each province at the same index, and c and d the province and
 * city indices the wheels open on.
 */
public final class f_2 {
    public final Object b;
    public int c;
    public int d;
    public final Object e = new ArrayList<>();
    public final Object f = new ArrayList<>();

    public f_2(Activity activity) {
        this.b = activity;
    }
}
