package zf;

import android.view.View;

import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsDetailBottomButtonAction;
import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsDetailBottomButtons;
import com.quatenix.dormelix.Classes.plaza.module.BuyButton;

/**
 * A tap on one of the bottom bar's buttons (index 0 add to cart, 1 buy now, 2 subscribe notice),
 * handed to the bar's listener with the button's label; nothing happens while the bar has none.
 */
public final class BottomButtonClickListener implements View.OnClickListener {
    private static final String[] ACTIONS = {GoodsDetailBottomButtonAction.ADD_CART,
            GoodsDetailBottomButtonAction.BUY_NOW, GoodsDetailBottomButtonAction.SUB_NOTICE};

    private final GoodsDetailBottomButtons buttons;
    private final BuyButton button;
    private final int index;

    public BottomButtonClickListener(GoodsDetailBottomButtons buttons, BuyButton button, int index) {
        this.buttons = buttons;
        this.button = button;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (buttons.onButtonClickListener != null) {
            buttons.onButtonClickListener.onActionClick(ACTIONS[index], button.getName());
        }
    }
}
