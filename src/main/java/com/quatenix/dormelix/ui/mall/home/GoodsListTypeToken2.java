/*
 * A second Gson type token that captures the same ArrayList<Goods> type as GoodsListTypeToken.
 */
package com.quatenix.dormelix.ui.mall.home;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import java.util.ArrayList;

class GoodsListTypeToken2 extends com.google.gson.reflect.TypeToken<ArrayList<Goods>> {
    public GoodsListTypeToken2() {
    }
}
