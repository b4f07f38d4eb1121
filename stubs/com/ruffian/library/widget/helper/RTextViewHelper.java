// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper), which the registry does not serve:
// the shape background of RBaseHelper plus the text colour of a text view.
package com.ruffian.library.widget.helper;

import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper {

    public RTextViewHelper(TextView view) {
        super(view);
    }

    public void setTextColorNormal(int color) {
        ((TextView) view).setTextColor(color);
    }
}
