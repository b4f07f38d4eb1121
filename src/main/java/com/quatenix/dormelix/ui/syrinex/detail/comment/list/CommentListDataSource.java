/*
 * Supplies the comment list's endpoint path and the "comments" member name, and turns that JSON
 * array into list rows.
 */
package com.quatenix.dormelix.ui.syrinex.detail.comment.list;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import shop.model.ShopComment;
import shop.model.TypedData;

public final class CommentListDataSource extends BaseListRVDataSource {

    @Override
    public String module() {
        return "/appv3/syrinex/comments";
    }

    @Override
    public String parseMemberName() {
        return "comments";
    }

    @Override
    public List parseListData(JsonArray jsonData) {
        // Gson reads the array as ShopComment objects, and each is wrapped in a TypedData of type
        // 1. A null parse result makes this method return null.
        List<ShopComment> listData = GsonUtils.getInstance().fromJson(jsonData, new CommentListTypeToken().getType());
        if (listData != null) {
            List<TypedData> list = new ArrayList<>();
            for (ShopComment model : listData) {
                TypedData typedData = new TypedData();
                typedData.setData(model);
                typedData.setType(1);
                list.add(typedData);
            }
            return list;
        }
        return null;
    }
}
