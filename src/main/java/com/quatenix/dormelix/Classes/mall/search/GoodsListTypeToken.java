/*
 * Gson TypeToken subclass that captures ArrayList<Goods> as a generic type, for use when
 * deserializing goods lists.
 */
package com.quatenix.dormelix.Classes.mall.search;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class GoodsListTypeToken extends TypeToken<ArrayList<Goods>> {
    public GoodsListTypeToken() {}
}
