/*
 * Gson type token for ArrayList<Goods>, used to parse the category goods list.
 */
package com.quatenix.dormelix.Classes.mall.category;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class GoodsListTypeToken2 extends TypeToken<ArrayList<Goods>> {
    public GoodsListTypeToken2() {
    }
}
