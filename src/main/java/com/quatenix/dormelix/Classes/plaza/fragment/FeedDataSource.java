package com.quatenix.dormelix.Classes.plaza.fragment;

import com.google.gson.JsonArray;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.utils.FeedReporter;

import java.util.ArrayList;
import java.util.List;

import utils.GsonUtils;

/**
 * A feed list page (plaza lists, search results): the page's request module and the response array that holds
 * its feeds are set by the page before the first load.
 */
public class FeedDataSource extends BaseListRVDataSource<Feed> {
    private String moduleName;
    private String arrayKey;

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setArrayKey(String arrayKey) {
        this.arrayKey = arrayKey;
    }

    @Override
    public String module() {
        return moduleName;
    }

    @Override
    public String parseMemberName() {
        return arrayKey;
    }

    /**
     * The feeds go through the same pass as the home page's before they are shown.
     */
    @Override
    public List<Feed> parseListData(JsonArray dataArray) {
        ArrayList<Feed> feeds = GsonUtils.getGson().fromJson(dataArray, GsonUtils.getListType(Feed.class));
        return FeedReporter.process(feeds);
    }
}
