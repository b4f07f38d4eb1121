/*
 * Supplies a paged product list to the shared list base class by naming the endpoint, the response
 * member that holds the list and the API platform. The JSON array is turned into Goods through
 * CouponGoodsListType. The response's "tips" field then shows or hides the owning fragment's tip
 * banner.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan;

import android.text.TextUtils;
import android.view.View;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

public final class CouponGoodsDataSource extends BaseListRVDataSource {

    public final CouponGoodsFragment fragment;

    public CouponGoodsDataSource(CouponGoodsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public final String module() {
        return "/app/goods/couponGoodsList";
    }

    @Override
    public final String parseMemberName() {
        return "goodsList";
    }

    @Override
    public final int apiPlatform() {
        return 2;
    }

    @Override
    public final List parseListData(JsonArray data) {
        // Gson builds an ArrayList of Goods from the array, and the raw List return drops that
        // element type.
        return (List) GsonUtils.getGson().fromJson(data, new CouponGoodsListType().getType());
    }

    @Override
    public final void parseResultData(final JsonElement data) {
        // Acts only when the key is present, so a missing "tips" leaves the banner as it was,
        // while a JSON null or an empty string hides it.
        if (data.getAsJsonObject().has("tips")) {
            final JsonElement tipsElement = data.getAsJsonObject().get("tips");
            final String tips = tipsElement.isJsonNull() ? null : tipsElement.getAsString();
            if (TextUtils.isEmpty(tips)) {
                fragment.binding.tipMessage.setVisibility(View.GONE);
            } else {
                fragment.binding.tipMessage.setText(tips);
                fragment.binding.tipMessage.setVisibility(View.VISIBLE);
            }
        }
    }
}
