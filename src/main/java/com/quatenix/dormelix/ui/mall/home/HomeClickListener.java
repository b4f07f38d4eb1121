/*
 * Handles clicks on the mall home header buttons, where one listener class serves several buttons
 * through the action code given at construction. onClick reads that code from the stored
 * HomeFragment. It then opens the shopping cart after a login check, opens a customer-service
 * chat, opens mall search, or asks the fragment to reload its home data.
 */
package com.quatenix.dormelix.ui.mall.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.mall.search.MallSearchActivity;
import com.quatenix.dormelix.module.kefu.chat.ChatHelper;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;

import app.chat.model.OrderMessage;
import app.util.ScaffoldLayout;

public final class HomeClickListener implements View.OnClickListener {
    // Selects which header button this listener serves: 0 cart, 1 customer service, 2 search, else reload.
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                // The cart needs a logged-in user; when CommonUtils.checkLogin returns false, this
                // case does nothing more.
                if (CommonUtils.checkLogin(homeFragment.getActivity())) {
                    ScaffoldLayout.onEvent("mall_homeCart");
                    homeFragment.requireActivity().startActivity(new Intent(homeFragment.getActivity(), (Class<?>) ShoppingCartActivity.class));
                    return;
                }
                return;
            case 1:
                FragmentActivity activity = homeFragment.getActivity();
                // A chat opened from the home page carries a fresh OrderMessage whose only set
                // field is type "default".
                OrderMessage orderMessage = new OrderMessage();
                orderMessage.type = "default";
                ChatHelper.openChat(activity, orderMessage);
                return;
            case 2:
                ScaffoldLayout.onEvent("mall_homeSearch");
                int i2 = MallSearchActivity.DEFAULT_INDEX;
                Context contextRequireActivityContext = homeFragment.requireActivity();
                contextRequireActivityContext.getClass();
                contextRequireActivityContext.startActivity(new Intent(contextRequireActivityContext, (Class<?>) MallSearchActivity.class));
                return;
            default:
                // Any action code other than 0, 1 or 2 reloads the home data, with false passed
                // straight to loadHomeData.
                homeFragment.loadHomeData(false);
                return;
        }
    }
}
