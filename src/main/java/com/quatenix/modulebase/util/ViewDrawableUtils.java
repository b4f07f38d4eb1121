package com.quatenix.modulebase.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Puts an icon of a given size at the start (left) of a TextView's text.
 */
public class ViewDrawableUtils {

    /** Shows drawableRes, width x height pixels, left of the text; the other sides stay empty. */
    public static void setDrawable(TextView view, int drawableRes, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /** The same as setDrawable: the icon at the given size left of the text. */
    public static void setDrawableWithSize(TextView view, int drawableRes, int width, int height) {
        setDrawable(view, drawableRes, width, height);
    }
}
