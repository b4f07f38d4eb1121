/*
 * Source-only annotation whose string constants are the action values matched against each
 * BuyButton in GoodsDetailBottomButtons.
 */
package com.quatenix.dormelix.Classes.mall.goods.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GoodsDetailBottomButtonAction {
    String ADD_CART = "add_cart";
    String BUY_NOW = "buy_now";
    String SUB_NOTICE = "sub_notice";
}
