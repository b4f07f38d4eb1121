/*
 * Converts dp and sp to whole pixels using the system display metrics from Resources.getSystem(),
 * so any per-context display configuration is ignored.
 */
package com.quatenix.common;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp、sp 换算成像素（按系统屏幕密度）
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dp2px(float dp) {
        // The result is rounded to the nearest pixel, so 1.5 dp at density 2 gives 3.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * sp is also multiplied by the system font scale.
     */
    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
