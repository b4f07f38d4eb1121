/*
 * Configures the home feed list on the base pull-to-refresh recycler. Requests start at
 * app/index/index with the feeds key, and each response's feeds array is parsed with Gson into
 * HomeFeeds and appended to the list. After each refresh the model URL switches to
 * app/index/beforeIndexFeeds. A pull-down first resets it to app/index/index, along with the home
 * fragment's mode and the static feed count.
 */
package com.quatenix.dormelix.Classes.homepage.ptr;

import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.homepage.HomePageFragment;
import com.quatenix.dormelix.Classes.homepage.adapter.MainListViewAdapter;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomePageListPtr extends BaseRvPullToRefresh {

    public static HomePageListPtr setupRecyclerView() {
        HomePageListPtr homePageListPtr = new HomePageListPtr();
        return homePageListPtr;
    }

    /**
     * Shared by all instances; -1 means not counted yet, and a pull-down resets it so the next
     * parsed page sets it again.
     */
    public static int feedCount = -1;

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void initViews() {
        setUrl("app/index/index");
        setDataKey("feeds");
        model = RvModel.create(activity, url).withParams(params);
        refreshLayout.setFillHeader(true);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The URL changes only after super.refresh() has run, so requests made through model from
        // then on use beforeIndexFeeds until the next pull-down.
        model = model.withUrl("app/index/beforeIndexFeeds");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        model = model.withUrl("app/index/index");
        HomePageFragment.defaultMode = 0;
        feedCount = -1;
        if (adapter instanceof MainListViewAdapter) {
            ((MainListViewAdapter) adapter).setFirstBind(true);
        }
        refresh();
    }

    @Override
    protected int getDividerSize() {
        return 0;
    }

    @Override
    protected boolean handleCustomData(List<HAModel> list, JsonArray feedsArray) {
        if (feedsArray != null) {
            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<ArrayList<HomeFeeds>>() {
            }.getType();
            final List<HomeFeeds> feeds = gson.fromJson(feedsArray.toString(), type);
            list.addAll(feeds);
            if (feedCount == -1) {
                // Set only for the first page after a reset: a page of 10 feeds gives 11, and
                // later pages leave it unchanged.
                feedCount = feeds.size() + 1;
            }
        }
        // Returns true whether or not feedsArray was present; a null array adds nothing to the
        // list.
        return true;
    }

    @Override
    public Class<HomeFeeds> getModelClass() {
        return HomeFeeds.class;
    }

}
