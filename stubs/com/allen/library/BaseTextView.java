// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView 2.4.x), which the registry does not serve: one column
// of a SuperTextView, a top, a center and a bottom text stacked vertically.
package com.allen.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class BaseTextView extends LinearLayout {
    private final AppCompatTextView topTextView;
    private final AppCompatTextView centerTextView;
    private final AppCompatTextView bottomTextView;

    public BaseTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        topTextView = addText(context);
        centerTextView = addText(context);
        bottomTextView = addText(context);
    }

    private AppCompatTextView addText(Context context) {
        // shown while it holds a text or a hint, however the text is set
        AppCompatTextView textView = new AppCompatTextView(context) {
            @Override
            public void setText(CharSequence text, BufferType type) {
                super.setText(text, type);
                setVisibility((text == null || text.length() == 0) && getHint() == null ? View.GONE : View.VISIBLE);
            }
        };
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private static void setTextString(AppCompatTextView textView, CharSequence s) {
        textView.setText(s);
    }

    public void setTopTextString(CharSequence s) {
        setTextString(topTextView, s);
    }

    public void setCenterTextString(CharSequence s) {
        setTextString(centerTextView, s);
    }

    public void setBottomTextString(CharSequence s) {
        setTextString(bottomTextView, s);
    }

    public AppCompatTextView getTopTextView() {
        return topTextView;
    }

    public AppCompatTextView getCenterTextView() {
        return centerTextView;
    }

    public AppCompatTextView getBottomTextView() {
        return bottomTextView;
    }
}
