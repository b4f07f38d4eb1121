package com.quatenix.dormelix.Classes.mall.jingxuan;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;

import java.util.ArrayList;

import reflect.MapTypeToken;

/**
 * Carries the generic type ArrayList<Goods> past erasure so Gson can build typed lists.
 */
class CouponGoodsListType extends MapTypeToken<ArrayList<Goods>> {
    public CouponGoodsListType() {
    }
}
