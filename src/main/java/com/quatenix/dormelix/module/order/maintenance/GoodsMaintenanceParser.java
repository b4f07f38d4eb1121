package com.quatenix.dormelix.module.order.maintenance;

import com.google.gson.m_2;

import utils.GsonUtils;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a JSON tree to GoodsMaintenanceInfo through the shared Gson; use the static instance.
 */
public final class GoodsMaintenanceParser implements Function {
    public static final GoodsMaintenanceParser PARSER;

    @Override
    public final Object apply(Object input) {
        m_2 data = (m_2) input;
        Object result = GsonUtils.getGson().fromJson(data, GoodsMaintenanceInfo.class);
        return result;
    }

    static {
        PARSER = new GoodsMaintenanceParser();
    }
}
