/*
 * Turns a JSON response object into a list of GoodsDetailAddressItem by deserialising its "list"
 * member with the shared Gson. One stateless instance is exposed for reuse as an RxJava mapping
 * function.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.address;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailAddressItem;

import utils.GsonUtils;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class GoodsAddressListMapper implements Function {
    public static final GoodsAddressListMapper instance = new GoodsAddressListMapper();

    @Override
    public final Object apply(Object json) {
        JsonObject json_value = ((JsonObject) json);
        return (List) GsonUtils.getGson().fromJson(json_value.get("list"), GsonUtils.getListType(GoodsDetailAddressItem.class));
    }
}
