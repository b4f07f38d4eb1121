package com.pelviren.HoneyAntExt.HAUtil;

import android.content.Context;
import android.view.View;

/**
 * Heights the pull list compares: a view's laid-out height, and the screen's height in pixels.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getHeight(View view) {
        return view.getHeight();
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
