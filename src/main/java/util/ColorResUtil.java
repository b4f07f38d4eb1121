package util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

/** Colours from resources, a drawable resource put beside a TextView's text (keeping the other sides), the status bar's icon shade, and a page's theme background. */
public final class ColorResUtil {

    private static final int LEFT = 0;
    private static final int TOP = 1;
    private static final int RIGHT = 2;

    private ColorResUtil() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** A colour resource as a state list (a selector gives each state its colour). */
    public static ColorStateList getTextColor(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static void setRightDrawable(TextView view, int drawableRes) {
        setDrawable(view, drawableRes, RIGHT);
    }

    public static void setDrawableRight(TextView view, int drawableRes) {
        setRightDrawable(view, drawableRes);
    }

    public static void setCompoundDrawable(TextView view, int drawableRes) {
        setRightDrawable(view, drawableRes);
    }

    public static void setLeftDrawable(TextView view, int drawableRes) {
        setDrawable(view, drawableRes, LEFT);
    }

    public static void setDrawableLeft(TextView view, int drawableRes) {
        setLeftDrawable(view, drawableRes);
    }

    public static void setTopDrawable(TextView view, int drawableRes) {
        setDrawable(view, drawableRes, TOP);
    }

    /** The first index of target among array[start, end), or -1 (Guava's IntArrayAsList searches its range so). */
    public static int indexOf(int target, int start, int end, int[] array) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /** Dark status bar icons for a light status bar (light true), light icons otherwise. */
    public static void setLightStatusBar(Window window, boolean light) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /** A page's content without a background of its own takes its theme's background colour. */
    public static void applyTo(View view) {
        if (view.getBackground() == null) {
            TypedArray a = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
            view.setBackgroundColor(a.getColor(0, Color.WHITE));
            a.recycle();
        }
    }

    private static void setDrawable(TextView view, int drawableRes, int side) {
        if (view == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = view.getCompoundDrawables();
        drawables[side] = drawable;
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
