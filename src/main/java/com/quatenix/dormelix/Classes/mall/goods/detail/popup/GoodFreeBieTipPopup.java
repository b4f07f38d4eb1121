package com.quatenix.dormelix.Classes.mall.goods.detail.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kongzue.dialogx.util.views.a_2;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.R;

import utils.AppUtils;

import razerdp.basepopup.BasePopupWindow;

public class GoodFreeBieTipPopup extends BasePopupWindow implements View.OnClickListener {

    public TextView seeAgainButton;
    public TextView continueBuyButton;
    public TextView tipContent;

    public a_2 pendingAction;

    public GoodFreeBieTipPopup(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        seeAgainButton = findViewById(R.id.tv_see_again);
        continueBuyButton = findViewById(R.id.tv_continue_buy);
        tipContent = findViewById(R.id.tv_tip_content);
        // Only these two buttons get listeners; tipContent is display only.
        AppUtils.setClickListeners(this, new View[]{seeAgainButton, continueBuyButton});
    }

    @Override
    public void onClick(View v) {
        if (v == seeAgainButton) {
            dismiss();
        } else if (v == continueBuyButton) {
            // With no pending action the button only closes the popup.
            if (pendingAction != null) {
                // pendingAction holds the detail page and the value to continue buying with
                GoodsDetailActivity activity = (GoodsDetailActivity) pendingAction.b;
                String buyValue = (String) pendingAction.c;
                // The flag is set before calling addToCart so the detail page sees the tip as
                // confirmed and carries on instead of showing this popup again.
                activity.ignoreFreebieStock = 1;
                activity.addToCart(buyValue);
            }
            dismiss();
        }
    }
}
