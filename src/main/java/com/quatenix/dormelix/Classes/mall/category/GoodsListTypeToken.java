/*
 * Captures ArrayList<Goods> as a generic type for Gson when parsing the goodsList array.
 */
package com.quatenix.dormelix.Classes.mall.category;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GoodsListTypeToken extends TypeToken<ArrayList<Goods>> {
    public GoodsListTypeToken() {}
}
