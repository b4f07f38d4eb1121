// Stand-in for FlycoPageIndicator (com.flyco.pageindicator:FlycoPageIndicator_Lib), which the registry does not
// serve: a row of rounded dots, one per page of a ViewPager, the current page's dot drawn in the select colour
// (app:rci_selectColor, rci_unselectColor from the layout, else white and translucent white).
package com.flyco.pageindicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RoundCornerIndicaor extends View implements ViewPager.OnPageChangeListener {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int selectColor;
    private int unselectColor;
    private final float dotSize;
    private final float gap;
    private ViewPager viewPager;
    private int count;
    private int currentItem;

    public RoundCornerIndicaor(Context context) {
        this(context, null);
    }

    public RoundCornerIndicaor(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectColor = color(context, attrs, "rci_selectColor", Color.WHITE);
        unselectColor = color(context, attrs, "rci_unselectColor", Color.parseColor("#88FFFFFF"));
        float density = context.getResources().getDisplayMetrics().density;
        // Dot size and gap are fixed here at 6dp and 8dp, and the dots are always round; the
        // library reads width, height, gap and corner radius from its rci_ attributes.
        dotSize = 6 * density;
        gap = 8 * density;
    }

    private static int color(Context context, AttributeSet attrs, String name, int defValue) {
        if (attrs == null) {
            return defValue;
        }
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return context.getResources().getColor(resId, context.getTheme());
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        return value == null ? defValue : Color.parseColor(value);
    }

    /** Follows vp's pages; count is the number of real pages (a looping pager's positions are taken modulo it). */
    public void setViewPager(ViewPager vp, int realCount) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        count = realCount;
        currentItem = realCount > 0 ? vp.getCurrentItem() % realCount : 0;
        vp.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    public RoundCornerIndicaor setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        invalidate();
        return this;
    }

    public RoundCornerIndicaor setUnselectColor(int unselectColor) {
        this.unselectColor = unselectColor;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * dotSize + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * dotSize + Math.max(0, count - 1) * gap;
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - dotSize) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentItem ? selectColor : unselectColor);
            float x = left + i * (dotSize + gap);
            rect.set(x, top, x + dotSize, top + dotSize);
            canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, paint);
        }
    }

    /**
     * Scroll offsets are ignored, so the selected dot jumps only once a page is selected; the
     * library's indicator, unless set to snap, slides along with the scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (count > 0) {
            currentItem = position % count;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
