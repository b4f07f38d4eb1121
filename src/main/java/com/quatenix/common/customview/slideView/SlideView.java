package com.quatenix.common.customview.slideView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A list row whose content slides sideways to show the actions behind it; shrink() slides it back
 * closed. An OnSlideListener is told the slide state (2: slid open).
 */
public class SlideView extends LinearLayout {

    public interface OnSlideListener {
        void onSlide(View view, int status);
    }

    public SlideView(Context context) {
        super(context);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides an open row back closed. */
    public void shrink() {
        scrollTo(0, 0);
    }
}
