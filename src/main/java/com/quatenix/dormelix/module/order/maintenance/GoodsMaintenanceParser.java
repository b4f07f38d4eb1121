package com.quatenix.dormelix.module.order.maintenance;

import com.google.gson.JsonObject;

import d4.GsonUtils;

import to.ResultMapper;

/**
 * Maps a JSON tree to GoodsMaintenanceInfo through the shared Gson; use the static instance.
 */
public final class GoodsMaintenanceParser implements ResultMapper {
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
