/*
 * Pull-to-refresh list that searches shops by keyword and opens a shop's detail screen when a row
 * is tapped. initViews sets up the request model and the response key. refresh adds the keyword to
 * the shared params before delegating to the superclass. Each page's JSON array is parsed with
 * Gson into IxraRioListModelItem rows and appended to the data list. setKeyword must be called
 * before refresh for the keyword to be sent.
 */
package com.quatenix.dormelix.Classes.search.shop;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioDetailAct;
import com.quatenix.dormelix.Classes.ixrario.main.model.IxraRioListModelItem;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged search over fishing shops; rows are IxraRioListModelItem parsed from the "shops" array of
 * the "search/shops" response.
 */
public class SearchShopPtr extends BaseRvPullToRefresh {

    /**
     * Stays null until setKeyword is called; while it is null, refresh adds no keyword parameter.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Returns a new instance with no keyword set.
     */
    public static SearchShopPtr setupRecyclerView() {
        SearchShopPtr fragment = new SearchShopPtr();
        return fragment;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        IxraRioListModelItem item = (IxraRioListModelItem) adapter.getItem(position);
        // Only taps on fish_tool_item_layout are handled; other child ids fall through and do
        // nothing.
        switch (view.getId()){
            case R.id.fish_tool_item_layout:
                Intent intent = new Intent();
                intent.setClass(activity, IxraRioDetailAct.class);
                // The shop_id of the tapped row is passed under the extra key "ixraRioId", which
                // the detail screen reads.
                intent.putExtra("ixraRioId", item.baseInfo.shop_id);
                activity.startActivity(intent);
                activity.overrideLeftPendingTransition();
                break;
        }
    }

    @Override
    public void initViews() {
        setUrl("search/shops");
        // The model is built from url and params, so setUrl has to run before this line.
        model = RvModel.create(activity, url).withParams(params);
        setDataKey("shops");
    }

    @Override
    public void refresh() {
        // When keyword is null, nothing is put, so the request uses whatever params already holds.
        if(keyword!=null){
            params.put("keyword", keyword);
        }
        super.refresh();
    }

    @Override
    protected boolean handleCustomData(List<HAModel> data, JsonArray jsonArray) {
        Gson gson = new GsonBuilder().create();
        // The whole array is parsed in one call. An empty array yields an empty list, and nothing
        // is added.
        List<IxraRioListModelItem> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<IxraRioListModelItem>>() {
        }.getType());
        // Rows are appended in the order they appear in the response.
        data.addAll(list);
        return true;
    }

    @Override
    public Class<IxraRioListModelItem> getModelClass() {
        return IxraRioListModelItem.class;
    }
}
