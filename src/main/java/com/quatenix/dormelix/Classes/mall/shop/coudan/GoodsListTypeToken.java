/*
 * Subclassing TypeToken keeps the generic type ArrayList<Goods> readable at runtime for Gson.
 */
package com.quatenix.dormelix.Classes.mall.shop.coudan;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class GoodsListTypeToken extends TypeToken<ArrayList<Goods>> {
    public GoodsListTypeToken() {
    }
}
