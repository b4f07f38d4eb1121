// Stand-in for XEditText (com.xw.repo:xedittext), which the registry does not serve:
// an edit text whose text can be read without the separators it may show.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text as typed; no separators are set here, so it is the plain text. */
    public String getTextEx() {
        return getText() == null ? "" : getText().toString();
    }

    /** Shows the given text; with no separators it is set as it is. */
    public void setTextEx(String text) {
        setText(text);
    }
}
