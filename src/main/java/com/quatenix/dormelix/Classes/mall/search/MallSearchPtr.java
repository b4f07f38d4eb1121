/*
 * Drives a pull-to-refresh list of goods search results from the mall's "app/goods/search"
 * endpoint. Callers store a search type and keyword first; refresh writes both into the request
 * params before the base class reloads. Each page's goodsList array is parsed into Goods items,
 * and a non-empty result makes the tab layout of MallSearchResultFragment visible. Tapping an
 * item's sub layout opens that goods detail screen.
 */
package com.quatenix.dormelix.Classes.mall.search;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class MallSearchPtr extends BaseRvPullToRefresh {
    private int searchType;
    private String keyword;

    /**
     * Stores the type only; nothing is fetched until refresh copies it into the request params.
     */
    public void requestData(int type) {
        searchType = type;
    }

    public void setKeyword(String mKeyword) {
        keyword = mKeyword;
    }

    public static MallSearchPtr setupRecyclerView() {
        return new MallSearchPtr();
    }

    /**
     * The model is created with the shared params map, and setDataKey names the response array the
     * base class passes to handleCustomData.
     */
    @Override
    public void initViews() {
        setUrl("app/goods/search");
        model = RvModel.create(activity, url)
                .setParams(params)
                .setClientType(ClientTypeEnum.MALL);
        setDataKey("goodsList");
    }

    @Override
    public void refresh() {
        // Both values are copied into params on each refresh; an unset keyword is sent as the text
        // "null" because String.valueOf turns null into that string.
        params.put("type", String.valueOf(searchType));
        params.put("keyword", String.valueOf(keyword));
        super.refresh();
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return Goods.class;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps on the item's sub layout open the detail screen; other views in the row are
        // ignored.
        if (view.getId() == R.id.mall_item_sub_layout_id) {
            final Goods goods = (Goods) getItem(position);
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("goodsId", goods.goods_id);
            activity.startActivity(intent);
            activity.overrideLeftPendingTransition();
        }
    }

    @Override
    protected void onDataLoaded(JsonObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.get("goodsList") != null && jsonObject.get("goodsList").isJsonArray()) {
                if (jsonObject.get("goodsList").getAsJsonArray().size() > 0 && getFragment() instanceof MallSearchResultFragment) {
                    ((MallSearchResultFragment) getFragment()).tabLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected boolean handleCustomData(List<HAModel> dataList, JsonArray jsonArray) {
        dataList.addAll(
                ProjectConst.getGson().fromJson(jsonArray.toString(),
                        new TypeReference<ArrayList<Goods>>() {
                        }.getType()
                ));
        return true;
    }
}
