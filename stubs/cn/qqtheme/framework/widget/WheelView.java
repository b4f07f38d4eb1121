// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker), which the registry does not serve:
// one wheel of text items, on the platform's NumberPicker, that reports the item turned to.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private List<String> items = new ArrayList<>();
    private OnItemSelectListener listener;
    private DividerConfig dividerConfig;
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setWillNotDraw(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onSelected(newVal);
            }
        });
    }

    public void setItems(List<String> items, int selectedIndex) {
        this.items = new ArrayList<>(items);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, this.items.size() - 1));
        if (!this.items.isEmpty()) {
            setDisplayedValues(this.items.toArray(new String[0]));
        }
        setValue(Math.max(0, Math.min(selectedIndex, this.items.size() - 1)));
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(getValue());
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /** Text size in sp and colour of the items. */
    public void setTextStyle(float sizeSp, int color) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        setTextColor(color);
    }

    /** Draws the lines above and below the selected item as configured, instead of the platform's. */
    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        setSelectionDividerHeight(config == null ? getSelectionDividerHeight() : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerConfig == null || !dividerConfig.visible) {
            return;
        }
        // The platform wheel shows three items; the middle third is the selected one.
        float thick = Math.max(1f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerConfig.thick,
                getResources().getDisplayMetrics()));
        float inset = getWidth() * dividerConfig.ratio / 2f;
        dividerPaint.setColor(dividerConfig.color);
        dividerPaint.setStrokeWidth(thick);
        float top = getHeight() / 3f;
        float bottom = getHeight() * 2f / 3f;
        if (dividerConfig.shadowVisible) {
            dividerPaint.setAlpha(40);
            canvas.drawRect(inset, top, getWidth() - inset, bottom, dividerPaint);
            dividerPaint.setAlpha(255);
        }
        canvas.drawLine(inset, top, getWidth() - inset, top, dividerPaint);
        canvas.drawLine(inset, bottom, getWidth() - inset, bottom, dividerPaint);
    }

    /** The line that marks the selected item: thickness in dp, length ratio, colour and shadow. */
    public static class DividerConfig {
        boolean visible = true;
        float thick = 1f;
        float ratio = 0.1f;
        int color = Color.LTGRAY;
        boolean shadowVisible = true;

        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setShadowVisible(boolean shadowVisible) {
            this.shadowVisible = shadowVisible;
            return this;
        }
    }
}
