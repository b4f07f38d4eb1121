package com.quatenix.dormelix.Classes.mall.goods.detail.model;

import androidx.annotation.Keep;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import app.net.api.ApiRequest;

@Keep
public class GoodsServiceModel {
    public List<GoodsServiceItemModel> services;

    /**
     * Returns a builder instead of sending, so nothing is requested until the caller subscribes;
     * method 2 and platform 1 are passed through unchanged.
     */
    public static Observable getGoodsService(String goodsId) {
        ApiRequest request = ApiRequest.forModule("/html/goods/goodsservice");
        request.method = 2;
        request.platform = 1;
        request.putParam("goods_id", goodsId);
        return request.createObservable();
    }
}
