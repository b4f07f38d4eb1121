/*
 * Captures the generic type ArrayList<Goods> so Gson can build a typed list despite type erasure.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class CouponGoodsListType extends TypeToken<ArrayList<Goods>> {
    public CouponGoodsListType() {
    }
}
