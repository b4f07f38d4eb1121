/*
 * Rx mapping step that turns a raw JsonObject response into whatever CartItemHelper.parseCartData
 * returns. It keeps no state, so the single shared instance serves every stream.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import com.google.gson.JsonObject;

public final class ShoppingCartJsonMapper implements io.reactivex.rxjava3.functions.Function {

    public static final ShoppingCartJsonMapper instance = new ShoppingCartJsonMapper();

    @Override
    public final Object apply(Object obj) {
        JsonObject jsonData = (JsonObject) obj;
        return CartItemHelper.parseCartData(jsonData);
    }
}
