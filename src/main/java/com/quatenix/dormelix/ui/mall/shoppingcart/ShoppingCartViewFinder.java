/*
 * Each instance, selected by variant, looks up one view in the cart activity: 0 the back image, 1
 * the edit toggle text and any other value the coupon badge text. The lookup runs on every invoke
 * and nothing is cached here. It should run only after the activity's content view is set, because
 * findViewById returns null for an id the current layout lacks.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.quatenix.dormelix.R;

public final class ShoppingCartViewFinder implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final ShoppingCartActivity activity;

    public ShoppingCartViewFinder(ShoppingCartActivity shoppingCartActivity, int variant) {
        this.variant = variant;
        this.activity = shoppingCartActivity;
    }

    @Override
    public final Object invoke() {
        // The cast type in each case must match the view declared in the layout, otherwise invoke
        // throws ClassCastException.
        int i = this.variant;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0: {
                int flag = ShoppingCartActivity.defaultMode;
                return (ImageView) appCompatActivity.findViewById(R.id.tb_back);
            }
            case 1: {
                int flag = ShoppingCartActivity.defaultMode;
                return (TextView) appCompatActivity.findViewById(R.id.tv_edit_list);
            }
            default: {
                int flag = ShoppingCartActivity.defaultMode;
                return (BGABadgeTextView) appCompatActivity.findViewById(R.id.btv_get_coupon);
            }
        }
    }
}
