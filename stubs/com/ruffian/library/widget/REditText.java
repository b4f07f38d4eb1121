// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper), which the registry does not serve:
// an edit text whose helper draws its rounded, coloured background.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class REditText extends androidx.appcompat.widget.AppCompatEditText {

    private final RTextViewHelper helper = new RTextViewHelper(this);

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
