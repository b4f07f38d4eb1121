package com.lantavel.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatenix.dormelix.R;

import java.util.ArrayList;

/**
 * The row of page dots under the emoticon pages. The keyboard's tasks build the dots (one square
 * cell of itemSize each) into indicators, switch the selected one and run the scale animations
 * held here, each posted animationDelay ms after the page change.
 */
public class EmoticonsIndicatorView extends LinearLayout {
    public final Context context;
    public ArrayList<ImageView> indicators;
    public final Bitmap normalBitmap;
    public final Bitmap selectedBitmap;
    public final int itemSize;
    public final long animationDelay = 100L;
    public AnimatorSet hideAnimator;
    public AnimatorSet showAnimator;
    public AnimatorSet selectAnimator;

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.emoticon_indicator_normal);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.emoticon_indicator_selected);
        itemSize = (int) (16 * getResources().getDisplayMetrics().density);
    }

    /** Shows the first count dots (the pages of the current set) and hides the others. */
    public void setIndicatorCount(int count) {
        if (indicators == null) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            ((View) indicators.get(i).getParent()).setVisibility(i < count ? VISIBLE : GONE);
        }
    }
}
