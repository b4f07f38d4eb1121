// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper), which the registry does not serve:
// a relative layout whose helper draws its rounded, coloured background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends android.widget.RelativeLayout {

    private final RBaseHelper helper = new RBaseHelper(this);

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
