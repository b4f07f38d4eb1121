package com.quatenix.dormelix.Classes.mall.goods.detail.model;

import androidx.annotation.Keep;

import java.util.List;

import qo.ApiRequestBuilder;

import app.net.api.ApiRequest;

@Keep
public class GoodsServiceModel {
    public List<GoodsServiceItemModel> services;

    /**
     * Returns a builder instead of sending, so nothing is requested until the caller subscribes;
     * requestMethod 2 and requestType 1 are passed through unchanged.
     */
    public static ApiRequestBuilder getGoodsService(String goodsId) {
        ApiRequest request = ApiRequest.forModule("/html/goods/goodsservice");
        request.requestMethod = 2;
        request.requestType = 1;
        request.putParam("goods_id", goodsId);
        return request.createObservable();
    }
}
