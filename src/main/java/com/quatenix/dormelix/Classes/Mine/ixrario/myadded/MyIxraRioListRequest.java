/*
 * Supplies the shared paged-list loader with the shops the user added: the loader requests the
 * path from module, reads the array named by parseMemberName in each response, and hands that
 * array to parseListData to become IxraRioItem rows.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.myadded;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.Mine.ixrario.model.IxraRioItem;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the shops the user added (user/fishingShops, as MyIxraRioListPtr), read from "shops".
 */
public class MyIxraRioListRequest extends BaseListRVDataSource<IxraRioItem> {
    @Override
    public String module() {
        return "/app/user/fishingShops";
    }

    @Override
    public String parseMemberName() {
        return "shops";
    }

    @Override
    public List<IxraRioItem> parseListData(JsonArray dataArray) {
        // The anonymous TypeToken subclass keeps the ArrayList<IxraRioItem> element type at
        // runtime, so Gson builds IxraRioItem objects instead of plain maps.
        return GsonUtils.getGson().fromJson(dataArray, new TypeToken<ArrayList<IxraRioItem>>() {
        }.getType());
    }
}
