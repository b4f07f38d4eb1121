/*
 * One click listener class serves three controls on the order list screen, chosen by kind: 0 goes
 * back, 1 shows a MyOrderMorePopup anchored to the binding's ivMore view, and any other kind opens
 * the order search screen.
 */
package com.quatenix.dormelix.module.order.myorder;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;


import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.module.order.myorder.search.MyOrderSearchActivity;

import razerdp.basepopup.BasePopupWindow;

import config.AppConstants;

public final class MyOrderClickListener implements View.OnClickListener {
    public final int kind;
    public final MyOrderActivity activity;

    public MyOrderClickListener(MyOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1: {
                String name = AppConstants.CONFIG_NAME;
                AppInitConfig.getInitInfoModel().getStore().getOrder_search_more();
                // A new popup is built on each click, with my_order_more_popup as its content
                // layout.
                BasePopupWindow window = new MyOrderMorePopup(activity);
                window.setContentView(R.layout.my_order_more_popup);
                // A transparent background leaves only the popup layout drawn.
                window.setBackgroundColor(Color.TRANSPARENT);
                // The popup is placed relative to the ivMore view from the activity's binding.
                window.showPopupWindow(activity.getBinding().ivMore);
                break;
            }
            default: {
                // Starts MyOrderSearchActivity with no extras, using this activity as the context.
                activity.startActivity(new Intent(activity, MyOrderSearchActivity.class));
            }
        }
    }
}
