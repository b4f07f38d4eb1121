package com.quatenix.dormelix.ui.mall.shoppingcart;

import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel;

/**
 * Cart actions that goods rows hand on; addToCart gets the goods and where the add came from
 * (2: the cart's recommended goods).
 */
public interface CartActionListener {
    void addToCart(SCV3GoodsModel goods, int source);
}
