// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which the registry does not serve:
// a wheel of an adapter's items that turns with drags and flings, settles on one item and reports it.
// Callers name the listener field e and the centre-label flag g.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType { FILL, WRAP, CIRCLE }

    /** Hears the index the wheel settles on. */
    public OnItemSelectedListener e;
    /** Shows the label only beside the centre item; no labels are set here, so it changes nothing. */
    public boolean g;

    private WheelAdapter<?> adapter;
    private boolean isOptions;
    private boolean cyclic = true;
    private int visibleCount = 7;
    private boolean alphaGradient;
    private int textXOffset;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    /** Divider thickness in pixels; 0 hides the dividers. */
    protected float dividerWidth;
    /** 0: dividers span the wheel; 1: they span the centre text; between: in proportion. */
    protected float dividerRatio;
    /** Fill colour of the band between the dividers; 0 draws none. */
    protected int bandColor;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestures;
    private int current;
    private float offset;
    private int lastFlingY;
    private int reported = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        dividerWidth = Math.max(1f, getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent ev) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollBy(dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                lastFlingY = 0;
                scroller.fling(0, 0, 0, (int) -vy, 0, 0, -100000, 100000);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent ev) {
                // A tap above or below the centre turns the wheel to the tapped item.
                float distance = ev.getY() - getHeight() / 2f;
                scroller.startScroll(0, 0, 0, Math.round(Math.round(distance / itemHeight()) * itemHeight()), 300);
                lastFlingY = 0;
                invalidate();
                return true;
            }
        });
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private int wrap(int index) {
        int count = count();
        return count == 0 ? 0 : ((index % count) + count) % count;
    }

    private void scrollBy(float dy) {
        int count = count();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        offset += dy;
        while (offset > h / 2f) {
            offset -= h;
            current++;
        }
        while (offset < -h / 2f) {
            offset += h;
            current--;
        }
        if (cyclic) {
            current = wrap(current);
        } else if (current <= 0 && (current < 0 || offset < 0)) {
            current = 0;
            offset = Math.max(offset, 0f);
        } else if (current >= count - 1) {
            current = count - 1;
            offset = Math.min(offset, 0f);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastFlingY);
            lastFlingY = y;
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** Brings the nearest item to the centre and reports it. */
    private void settle() {
        if (Math.abs(offset) >= 1f) {
            lastFlingY = 0;
            scroller.startScroll(0, 0, 0, Math.round(-offset), 150);
            invalidate();
            return;
        }
        offset = 0f;
        invalidate();
        // Reports at once, and only when the index differs from the last one reported; the library
        // posts its report 200 ms after the wheel stops.
        if (current != reported && count() > 0) {
            reported = current;
            if (e != null) {
                e.a(current);
            }
        }
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        current = 0;
        offset = 0f;
        reported = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        int count = count();
        current = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        offset = 0f;
        reported = current;
        scroller.forceFinished(true);
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        e = listener;
    }

    /** True when the wheel is one column of a linked options picker. */
    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public boolean isOptions() {
        return isOptions;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        // Takes any size as sp; the library ignores a size of zero or less and scales a positive
        // one by the display density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** Items shown at once, the centre one included. */
    public void setItemsVisibleCount(int count) {
        visibleCount = Math.max(3, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    /** True: items fade out towards the wheel's ends. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type == null ? DividerType.FILL : type;
        invalidate();
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        // Only a floor of 1 applies here; the library also caps the multiplier at 4.
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    private String label(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth();
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, Math.round(textPaint.measureText(label(i))));
        }
        width += getPaddingLeft() + getPaddingRight();
        int height = Math.round(itemHeight() * (visibleCount - 2)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Draws items flat, one item height apart, without the library's curved drum look.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f + textXOffset;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int half = visibleCount / 2;
        float widest = 0f;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = current + i;
            if (cyclic) {
                index = wrap(index);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h - offset;
            boolean centre = Math.abs(y - centerY) < h / 2f;
            textPaint.setColor(centre ? textColorCenter : textColorOut);
            if (alphaGradient) {
                float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (half * h + 1f));
                textPaint.setAlpha(Math.round(255 * fade));
            }
            String text = label(index);
            if (centre) {
                widest = textPaint.measureText(text);
            }
            canvas.drawText(text, x, y + baseline, textPaint);
        }
        float top = centerY - h / 2f;
        float bottom = centerY + h / 2f;
        if (bandColor != 0) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(bandColor);
            canvas.drawRect(0, top, getWidth(), bottom, linePaint);
        }
        if (dividerWidth <= 0f) {
            return;
        }
        linePaint.setColor(dividerColor);
        linePaint.setStrokeWidth(dividerWidth);
        if (dividerType == DividerType.CIRCLE) {
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, centerY, Math.max(widest, h) / 2f + h / 4f, linePaint);
            return;
        }
        float ratio = dividerType == DividerType.WRAP ? 1f : dividerRatio;
        float full = getWidth();
        float length = full - (full - (widest + h / 2f)) * ratio;
        float left = (full - length) / 2f;
        canvas.drawLine(left, top, left + length, top, linePaint);
        canvas.drawLine(left, bottom, left + length, bottom, linePaint);
    }
}
