// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker), which the registry does not serve:
// a picker with one wheel of options that returns the chosen index and option.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final List<String> items;
    private int selectedIndex;
    private WheelView wheel;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = new ArrayList<>(items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(gravity);
        wheel = newWheel();
        wheel.setItems(items, selectedIndex);
        wheel.setOnItemSelectListener(index -> selectedIndex = index);
        layout.addView(wheel, wheelParams());
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) {
            int index = wheel.getSelectedIndex();
            listener.onOptionPicked(index, items.get(index));
        }
    }
}
