// Stand-in for DotsIndicator (com.tbuonomo:dotsindicator), which the registry does not serve:
// a row of dots, one per page of a ViewPager; the current page's dot is wider and coloured, and a tap on a dot
// turns to its page. Callers read its fields under the names a (dots), b (pager), c (dot size) and j
// (dots clickable), and call a(count) to add dots and c() to recolour them.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class DotsIndicator extends LinearLayout {

    public ArrayList<ImageView> a = new ArrayList<>();
    public ViewPager b;
    public float c;
    public boolean j = true;

    private final float spacing;
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            c();
        }
    };

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        c = 8 * density;
        spacing = 4 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (b != null) {
            b.removeOnPageChangeListener(listener);
        }
        b = viewPager;
        int count = b.getAdapter() == null ? 0 : b.getAdapter().getCount();
        removeAllViews();
        a.clear();
        a(count);
        b.addOnPageChangeListener(listener);
        c();
    }

    /** Adds this many dots at the end. */
    public void a(int count) {
        for (int i = 0; i < count; i++) {
            final int page = a.size();
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(Math.round(c), Math.round(c));
            params.setMargins(Math.round(spacing), 0, Math.round(spacing), 0);
            dot.setLayoutParams(params);
            dot.setOnClickListener(v -> {
                if (j && b != null && b.getAdapter() != null && page < b.getAdapter().getCount()) {
                    b.setCurrentItem(page, true);
                }
            });
            addView(dot);
            a.add(dot);
        }
    }

    /** Colours and sizes the dots for the pager's current page. */
    public void c() {
        int current = b == null ? 0 : b.getCurrentItem();
        for (int i = 0; i < a.size(); i++) {
            ImageView dot = a.get(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(c / 2f);
            shape.setColor(i == current ? 0xFF3997FF : 0xFFCCCCCC);
            dot.setBackground(shape);
            LayoutParams params = (LayoutParams) dot.getLayoutParams();
            params.width = Math.round(i == current ? c * 2.5f : c);
            dot.setLayoutParams(params);
        }
    }
}
