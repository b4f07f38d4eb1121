/*
 * Lays out tab children in a row and draws an indicator bar in a strip added below them, so the
 * row can follow and control a ViewPager. Measuring reserves the strip and splits the width evenly
 * into itemWidth, and updateScroll moves the bar by page position plus offset. Once bound, a click
 * on a child switches the pager page, and setSelectedText moves the selected state between
 * TextView children. childCount is captured only when inflation finishes, so the children are
 * expected to come from XML.
 */
package com.quatenix.dormelix.Classes.Skill.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.R;

public class Indicator extends LinearLayout {
    private Paint indicatorPaint;
    private int indicatorColor;
    private int measuredHeight;
    private int itemWidth;
    private int scrollX;
    private int childCount;
    private int selectedIndex = -1;
    private ViewPager viewPager;
    /**
     * Height in pixels of the strip appended under the children; it holds both the bar and the
     * baseline.
     */
    private int bottomPadding = 5;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private Paint linePaint;

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        // Reads the bar color from the first Indicator styleable attribute and falls back to the
        // given default when the layout sets none.
        TypedArray typedArray =  context.obtainStyledAttributes(attrs, R.styleable.Indicator, 0, 0);
        indicatorColor = typedArray.getColor(0, 255);
        typedArray.recycle();
        indicatorPaint = new Paint();
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setAntiAlias(true);

        linePaint = new Paint();
        // The thin baseline under the whole row uses a fixed color resource, separate from the bar
        // color.
        linePaint.setColor(getResources().getColor(R.color.sys_title_bottom_color));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(1);
    }

    /**
     * Turns a fractional page position into the bar's left edge. For example, position 1, offset
     * 0.5 and itemWidth 100 give scrollX 150, halfway across the second tab.
     */
    public void updateScroll(int position, float offset) {
        scrollX = (int)((position + offset) * itemWidth);
        invalidate();
    }

    /**
     * Each listener reads viewPager at click time, so setViewPager may be called before or after
     * binding. While childCount is still zero, nothing is bound.
     */
    public void bindChildClicks() {
        if (childCount > 0) {
            int position;
            for(position = 0; position < childCount; ++position) {
                if (getChildAt(position) != null) {
                    final int finalPosition = position;
                    getChildAt(position).setOnClickListener(new OnClickListener() {
                        public void onClick(View view) {
                            if (viewPager != null) {
                                viewPager.setCurrentItem(finalPosition);
                            }

                        }
                    });
                }
            }
        }

    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    protected void onDraw(Canvas canvas) {
        // The baseline spans the full width at the bottom of the strip, and the bar fills the
        // strip from measuredHeight downward under the current tab.
        canvas.drawLine(0, measuredHeight + bottomPadding - 1, getWidth(), measuredHeight + bottomPadding, linePaint);
        canvas.drawRect(new Rect(scrollX, measuredHeight, scrollX + itemWidth, measuredHeight + bottomPadding), indicatorPaint);
        super.onDraw(canvas);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        childCount = getChildCount();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measuredHeight keeps the children's height before the strip is added, and onDraw uses it
        // as the strip's top edge.
        measuredHeight = getMeasuredHeight();
        int width = getMeasuredWidth();
        int height = measuredHeight + bottomPadding;
        // Requires at least one child, because integer division by zero throws; for example, width
        // 300 with three children gives itemWidth 100.
        this.itemWidth = width / childCount;
        this.setMeasuredDimension(width, height);
    }

    public void setSelectPosition(int position) {
        if (viewPager != null && pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }

    }

    public void setSelectedText(int index) {
        // An out-of-range index yields a null child and non-TextView children are ignored, so in
        // both cases the previous selection stays unchanged.
        if (childCount > 0 && getChildAt(index) != null && (getChildAt(index) instanceof TextView)) {
            if (selectedIndex >= 0 && selectedIndex < childCount) {
                getChildAt(selectedIndex).setSelected(false);
            }

            getChildAt(index).setSelected(true);
            selectedIndex = index;
        }

    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
    }
}
