// Stand-in for DotsIndicator (com.tbuonomo:dotsindicator), which the registry does not serve:
// a row of dots, one per page of a ViewPager; the current page's dot is wider and coloured, and a tap on a dot
// turns to its page. Callers read the pager under the name b.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class DotsIndicator extends LinearLayout {

    public ArrayList<ImageView> dots = new ArrayList<>();
    public ViewPager b;
    public float dotsSize;
    public boolean dotsClickable = true;

    private final float spacing;
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            refreshDotsColors();
        }
    };

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        dotsSize = 8 * density;
        spacing = 4 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (b != null) {
            b.removeOnPageChangeListener(listener);
        }
        b = viewPager;
        int count = b.getAdapter() == null ? 0 : b.getAdapter().getCount();
        removeAllViews();
        dots.clear();
        addDots(count);
        b.addOnPageChangeListener(listener);
        refreshDotsColors();
    }

    /** Adds this many dots at the end. */
    public void addDots(int count) {
        for (int i = 0; i < count; i++) {
            final int page = dots.size();
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(Math.round(dotsSize), Math.round(dotsSize));
            params.setMargins(Math.round(spacing), 0, Math.round(spacing), 0);
            dot.setLayoutParams(params);
            dot.setOnClickListener(v -> {
                if (dotsClickable && b != null && b.getAdapter() != null && page < b.getAdapter().getCount()) {
                    b.setCurrentItem(page, true);
                }
            });
            addView(dot);
            dots.add(dot);
        }
    }

    /** Colours and sizes the dots for the pager's current page. */
    public void refreshDotsColors() {
        int current = b == null ? 0 : b.getCurrentItem();
        for (int i = 0; i < dots.size(); i++) {
            ImageView dot = dots.get(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dotsSize / 2f);
            shape.setColor(i == current ? 0xFF3997FF : 0xFFCCCCCC);
            dot.setBackground(shape);
            LayoutParams params = (LayoutParams) dot.getLayoutParams();
            params.width = Math.round(i == current ? dotsSize * 2.5f : dotsSize);
            dot.setLayoutParams(params);
        }
    }
}
