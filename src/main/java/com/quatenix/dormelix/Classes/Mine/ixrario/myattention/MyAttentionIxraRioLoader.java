/*
 * Feeds the shared paged-list loader with the shops the user follows: module gives the request
 * path, parseMemberName the response array to read, and parseListData turns that array into
 * AttentionIxraRio rows with the app's shared Gson.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.myattention;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.Mine.ixrario.model.AttentionIxraRio;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the shops the user follows (user/favoriteFishingShops, as MyAttenIxraRioPtr), read from
 * "shops".
 */
public class MyAttentionIxraRioLoader extends BaseListRVDataSource<AttentionIxraRio> {
    @Override
    public String module() {
        return "/app/user/favoriteFishingShops";
    }

    @Override
    public String parseMemberName() {
        return "shops";
    }

    @Override
    public List<AttentionIxraRio> parseListData(JsonArray dataArray) {
        // Rows are AttentionIxraRio follow records, not the IxraRioItem rows of the added-shops
        // list, and the TypeToken keeps that element type for Gson.
        return GsonUtils.getGson().fromJson(dataArray, new TypeToken<ArrayList<AttentionIxraRio>>() {
        }.getType());
    }
}
