/*
 * Gson type token that captures ArrayList<Goods>, so the generic element type is kept when the
 * JSON is parsed.
 */
package com.quatenix.dormelix.ui.mall.home;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import java.util.ArrayList;

class GoodsListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Goods>> {
    public GoodsListTypeToken() {
    }
}
