/*
 * Supplies the paged list of HomeFeedsFragment with its endpoint, API platform and item parsing.
 * All of these are read from the fragment's tab each time they are asked for. The array member
 * name is "goodsList", and its items are parsed by Gson into ArrayList<Goods>.
 */
package com.quatenix.dormelix.ui.mall.home;


import com.blankj.utilcode.util.GsonUtils;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import java.util.List;

public final class HomeGoodsDataSource extends BaseListRVDataSource {
    public final HomeFeedsFragment fragment;

    public HomeGoodsDataSource(HomeFeedsFragment homeFeedsFragment) {
        super();
        this.fragment = homeFeedsFragment;
    }

    @Override
    public final int apiPlatform() {
        // Returns platform 2 only for the "API_REDIAO" domain; any other domain, including null,
        // gives 1 because equals is called on the literal.
        return "API_REDIAO".equals(this.fragment.tab.getRequest_domain()) ? 2 : 1;
    }

    @Override
    public final String module() {
        return this.fragment.tab.getRequest_url();
    }

    @Override
    public final List parseListData(com.google.gson.JsonArray json) {
        return (List) GsonUtils.getGson().fromJson(json, new GoodsListTypeToken().getType());
    }

    @Override
    public final String parseMemberName() {
        return "goodsList";
    }
}
