/*
 * An RxJava mapping function that deserializes a JsonObject into GoodsMaintenanceInfo with the
 * shared Gson instance; it holds no state, so the one static PARSER is reused.
 */
package com.quatenix.dormelix.module.order.maintenance;

import com.google.gson.JsonObject;

import utils.GsonUtils;

import io.reactivex.rxjava3.functions.Function;

public final class GoodsMaintenanceParser implements Function {
    public static final GoodsMaintenanceParser PARSER;

    @Override
    public final Object apply(Object input) {
        JsonObject data = (JsonObject) input;
        Object result = GsonUtils.getGson().fromJson(data, GoodsMaintenanceInfo.class);
        return result;
    }

    static {
        PARSER = new GoodsMaintenanceParser();
    }
}
