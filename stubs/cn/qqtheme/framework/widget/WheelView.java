// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker), which the registry does not serve:
// one wheel of text items that reports the item it settles on; built on the Android-PickerView WheelView
// stand-in (com.contrarywind.view.WheelView).
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends com.contrarywind.view.WheelView {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private List<String> items = new ArrayList<>();
    private float textSizeSp = 16f;
    private boolean textSizeAutoFit;

    public WheelView(Context context) {
        super(context);
        setCyclic(false);
    }

    public void setItems(List<String> items, int selectedIndex) {
        this.items = new ArrayList<>(items);
        final List<String> list = this.items;
        setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public String getItem(int index) {
                return list.get(index);
            }

            @Override
            public int indexOf(String item) {
                return list.indexOf(item);
            }
        });
        setCurrentItem(selectedIndex);
    }

    public int getSelectedIndex() {
        return getCurrentItem();
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(getCurrentItem());
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        setOnItemSelectedListener(listener::onSelected);
    }

    @Override
    public void setTextSize(float sp) {
        textSizeSp = sp;
        super.setTextSize(sp);
    }

    public void setTextColor(int normalColor, int focusColor) {
        setTextColorOut(normalColor);
        setTextColorCenter(focusColor);
    }

    /** True: the text shrinks when the longest item is wider than the wheel. */
    public void setTextSizeAutoFit(boolean autoFit) {
        textSizeAutoFit = autoFit;
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!textSizeAutoFit || w <= 0) {
            return;
        }
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        float widest = 0f;
        for (String item : items) {
            widest = Math.max(widest, paint.measureText(item));
        }
        float room = w - getPaddingLeft() - getPaddingRight();
        if (widest > room) {
            super.setTextSize(textSizeSp * room / widest);
        }
    }

    public void setDividerConfig(DividerConfig config) {
        if (config == null || !config.visible) {
            dividerWidth = 0f;
            bandColor = 0;
        } else {
            setDividerColor(config.color);
            dividerWidth = Math.max(1f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, config.thick,
                    getResources().getDisplayMetrics()));
            dividerRatio = Math.max(0f, Math.min(1f, config.ratio));
            bandColor = config.shadowVisible ? (config.color & 0x00FFFFFF) | 0x22000000 : 0;
        }
        invalidate();
    }

    /**
     * The lines above and below the selected item: thickness in dp, length ratio (0 spans the wheel, 1 spans the
     * selected text), colour, and a light band of that colour between them.
     */
    public static class DividerConfig {
        boolean visible = true;
        float thick = 1f;
        float ratio;
        int color = Color.LTGRAY;
        boolean shadowVisible;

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
