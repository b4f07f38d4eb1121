/*
 * Plain holder of wheel-picker settings with no behavior of its own. It has public fields for
 * selection, cycling, width, spacing, typeface, color, item counts and options, plus the context,
 * container view and style objects.
 */
package app.picker2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import app.dispatch.AvatarPickParams;

import com.contrarywind.view.WheelView;
import com.google.android.exoplayer2.p0_2;

public final class PickerConfig {

    public int selectedIndex;

    public boolean cyclic;
    public int itemWidth;
    public float lineSpacing;
    public Typeface typeface;
    public int textColor;
    public int visibleItemCount;
    public int initialPosition;
    public int option1;
    public int option2;

    public Context context;
    public ViewGroup container;
    public p0_2 player;
    public AvatarPickParams pickerStyle;

    public WheelView.DividerType itemSelectedListener;
}
