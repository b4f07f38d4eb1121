package com.quatenix.dormelix.Classes.mall.shop.coudan;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import java.util.ArrayList;

import pc.MapTypeToken;

/**
 * Anonymous-style subclass so the generic ArrayList of Goods type is kept for Gson.
 */
class GoodsListTypeToken extends MapTypeToken<ArrayList<Goods>> {
    public GoodsListTypeToken() {
    }
}
