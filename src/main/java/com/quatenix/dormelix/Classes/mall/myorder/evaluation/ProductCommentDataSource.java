/*
 * Turns the "comments" member of a list response into rows. Gson parses the array into
 * ProductEvalModel objects through ProductEvalListType, and each is wrapped in a
 * GoodsDetailItemModel built with 1005, the model and null. The base data source is told which
 * member to read and is given platform 2.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductCommentDataSource extends BaseListRVDataSource {
    @Override
    public final List parseListData(JsonArray element) {
        List<ProductEvalModel> list = (List) GsonUtils.getGson().fromJson(element, new ProductEvalListType().getType());
        ArrayList<GoodsDetailItemModel> arrayList = new ArrayList<>();
        for (ProductEvalModel productEvalModel : list) {
            arrayList.add(new GoodsDetailItemModel(1005, productEvalModel, null));
        }
        return arrayList;
    }

    @Override
    public final String parseMemberName() {
        return "comments";
    }

    @Override
    public final int apiPlatform() {
        return 2;
    }
}
