/*
 * Carries the generic type ArrayList<Goods> to Gson, which erasure would otherwise hide at
 * runtime.
 */
package com.quatenix.dormelix.ui.svip.goods;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GoodsListTypeToken extends TypeToken<ArrayList<Goods>> {
    public GoodsListTypeToken() {}
}
