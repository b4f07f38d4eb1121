// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper), which the registry does not serve:
// an image view whose helper draws its rounded, coloured background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends androidx.appcompat.widget.AppCompatImageView {

    private final RBaseHelper helper = new RBaseHelper(this);

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
