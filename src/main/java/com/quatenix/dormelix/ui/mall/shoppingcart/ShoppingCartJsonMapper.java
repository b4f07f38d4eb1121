package com.quatenix.dormelix.ui.mall.shoppingcart;

import com.google.gson.m_2;

/**
 * Stateless mapper from raw JSON to cart data; the single shared instance is reused.
 */
public final class ShoppingCartJsonMapper implements to.d_2 {

    public static final ShoppingCartJsonMapper instance = new ShoppingCartJsonMapper();

    @Override
    public final Object apply(Object obj) {
        m_2 jsonData = (m_2) obj;
        return CartItemHelper.parseCartData(jsonData);
    }
}
