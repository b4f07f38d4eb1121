package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter;
import com.quatenix.dormelix.ui.homepage3.tab.limitbuy.LimitBuyTabFragment;
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity;

import app.binding.LimitBuyBinding;
import app.binding.SecondhandPublishBinding;
import app.keyboard.KeyboardBarIds;

/**
 * The app's merged global-layout listeners; target is the object that made it. Kinds: 5 the limit-buy
 * tab's goods header laid out with a new group (scrolls past the header, as LimitBuyTabFragment's own
 * listener does), 6 the weather home card row laid out (WeatherHome2Fragment; no work waits on it), 7 the
 * keyboard watcher on a root view (ScaffoldLayout.attachKeyboardListener), 10 the second-hand price field
 * laid out (a closed keyboard takes the focus off the field).
 */
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public GlobalLayoutDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 5: {
                LimitBuyBinding binding = (LimitBuyBinding) ((LimitBuyTabFragment) target).binding;
                RecyclerView list = binding.limitBuyList;
                View header = ((GoodsAdapter) list.getAdapter()).getHeaderLayout();
                header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (list.getMeasuredHeight() > 0) {
                    int offset = header.getHeight() - binding.magicIndicator.getLayoutParams().height;
                    if (offset > 0) {
                        list.scrollBy(0, offset);
                    }
                }
                return;
            }
            case 7: {
                View root = (View) target;
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int visible = frame.height();
                // The first layout with a size gives the heights without a keyboard.
                if (root.getTag(KeyboardBarIds.kbl_origin_height) == null && root.getHeight() > 0) {
                    root.setTag(KeyboardBarIds.kbl_origin_height, root.getHeight());
                    root.setTag(KeyboardBarIds.kbl_origin_visible_height, visible);
                }
                Object originVisible = root.getTag(KeyboardBarIds.kbl_origin_visible_height);
                Object originHeight = root.getTag(KeyboardBarIds.kbl_origin_height);
                if (!(originVisible instanceof Integer) || !(originHeight instanceof Integer)) {
                    return;
                }
                root.setTag(KeyboardBarIds.kbl_visible_height, visible);
                // A keyboard takes more than a quarter of the root's height.
                boolean opened = (Integer) originVisible - visible > (Integer) originHeight / 4;
                if (!Boolean.valueOf(opened).equals(root.getTag(KeyboardBarIds.kbl_keyboard_opened))) {
                    root.setTag(KeyboardBarIds.kbl_keyboard_opened, opened);
                    Object action = root.getTag(opened ? KeyboardBarIds.kbl_open_keyboard : KeyboardBarIds.kbl_close_keyboard);
                    if (action instanceof Runnable) {
                        ((Runnable) action).run();
                    }
                }
                return;
            }
            case 10: {
                SecondHandPublishActivity activity = (SecondHandPublishActivity) target;
                EditText priceEdit = ((SecondhandPublishBinding) activity.getBinding()).sellPriceEdit;
                if (priceEdit.hasFocus() && !KeyboardUtils.isSoftInputVisible(activity)) {
                    priceEdit.clearFocus();
                }
                return;
            }
            default:
                // Kind 6: WeatherHome2Fragment's card row is laid out; nothing waits on it.
        }
    }
}
