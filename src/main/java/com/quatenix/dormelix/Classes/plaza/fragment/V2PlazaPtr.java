/*
 * A pull-to-refresh list controller for plaza feeds. By default it requests "thread/threads" and
 * reads rows from the "threads" key. Callers can change the path, the list key and extra query
 * parameters before initViews, because initViews reads them once to build the request model. Each
 * page's JSON array is parsed into HomeFeeds rows.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2PlazaPtr extends BaseRvPullToRefresh {

    private String apiPath = "thread/threads";
    private String listKey = "threads";

    @Override
    public void onItemChildClick(View view, int i) {

    }

    /**
     * Merges into the shared params map; keys that already exist are overwritten by the new
     * values.
     */
    public void addParams2(Map<String, String> params) {
        this.params.putAll(params);
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public void setListKey(String listKey) {
        this.listKey = listKey;
    }

    @Override
    public void initViews() {
        setUrl(apiPath);
        // The url and the model both use apiPath, so setApiPath has no effect on requests made
        // after this point.
        model = RvModel.create(activity, apiPath).setParams(params);
        setDataKey(listKey);
    }

    @Override
    protected boolean handleCustomData(List<HAModel> list, JsonArray jsonElements) {
        // fastjson's TypeReference supplies the generic list type, and the project's Gson instance
        // parses the array with it; rows are appended in order.
        list.addAll((ArrayList<HomeFeeds>) ProjectConst.getGson().fromJson(jsonElements.toString(), new
                TypeReference<ArrayList<HomeFeeds>>() {
                }
                        .getType()));
        return true;
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return HomeFeeds.class;
    }
}
