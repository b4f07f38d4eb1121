package com.quatenix.dormelix.Classes.mall.search;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import java.util.ArrayList;

import reflect.MapTypeToken;

/**
 * Type token so the generic ArrayList<Goods> type survives erasure at runtime.
 */
class GoodsListTypeToken extends MapTypeToken<ArrayList<Goods>> {
    public GoodsListTypeToken() {}
}
