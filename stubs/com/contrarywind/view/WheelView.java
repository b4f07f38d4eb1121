// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which the registry does not serve:
// a wheel of an adapter's items, on the platform's NumberPicker, that reports the item it stops on.
// Callers name the listener field e and the centre-label flag g.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    public enum DividerType { FILL, WRAP, CIRCLE }

    /** Hears the index the wheel stops on. */
    public OnItemSelectedListener e;
    /** Shows the label only beside the centre item; no labels are set here, so it changes nothing. */
    public boolean g;

    private WheelAdapter<?> adapter;
    private boolean isOptions;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setSelectionDividerHeight(0);
        setWillNotDraw(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (e != null) {
                e.a(newVal);
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            labels[i] = item == null ? "" : item.toString();
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
    }

    public int getCurrentItem() {
        return getValue();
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
        setWrapSelectorWheel(cyclic);
    }

    /** Text size in sp. */
    @Override
    public void setTextSize(float sp) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    /** The platform wheel always shows three items. */
    public void setItemsVisibleCount(int count) {
    }

    /** The platform wheel fades its outer items by itself. */
    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setTextXOffset(int offset) {
        setTranslationX(offset);
    }

    /** Typeface of the item being edited; the platform draws the other items in its own. */
    public void setTypeface(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTypeface(typeface);
            }
        }
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type == null ? DividerType.FILL : type;
        invalidate();
    }

    /** Spacing is fixed by the platform wheel. */
    public void setLineSpacingMultiplier(float multiplier) {
    }

    /** The platform wheel draws all items in one colour: the centre colour. */
    public void setTextColorOut(int color) {
    }

    public void setTextColorCenter(int color) {
        setTextColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        float top = getHeight() / 3f;
        float bottom = getHeight() * 2f / 3f;
        if (dividerType == DividerType.CIRCLE) {
            dividerPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (bottom - top) / 2f, dividerPaint);
            return;
        }
        float inset = dividerType == DividerType.WRAP ? getWidth() / 6f : 0f;
        canvas.drawLine(inset, top, getWidth() - inset, top, dividerPaint);
        canvas.drawLine(inset, bottom, getWidth() - inset, bottom, dividerPaint);
    }
}
