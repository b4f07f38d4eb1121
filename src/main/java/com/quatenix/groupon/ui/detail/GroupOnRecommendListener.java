/*
 * Handles two events for the price fragment. A load-more gesture posts a delayed task on the
 * fragment's handler. A tap on a child view in the recommended group-buy list opens the tapped
 * item's link target.
 */
package com.quatenix.groupon.ui.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.groupon.model.GNRecommendInfoModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import task.AlertTask;

public final class GroupOnRecommendListener implements OnLoadMoreListener,com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    public final GroupOnPriceFragment fragment;
    
    public GroupOnRecommendListener(GroupOnPriceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        GroupOnPriceFragment priceFragment = fragment;
        // The refresh layout and the fragment are handed to the task, which runs 600 ms later on
        // the handler's thread.
        priceFragment.handler.postDelayed(new AlertTask(7,refreshLayout, priceFragment), 600L);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
        // Every adapter item is assumed to be a recommend model; an item of any other type fails
        // the cast below.
        Object item = adapter.getItem(position);
        item.getClass();
        
        GNRecommendInfoModel model = (GNRecommendInfoModel) item;
        // The link is built from the item's target and target value with an empty third argument,
        // then passed to the link handler obtained for the host activity.
        CommLinkModel commLinkModel = new CommLinkModel(model.target, model.target_val, "");
        FishCommLinkUtil.getInstance(fragment.requireActivity()).bannerClick(commLinkModel);
    }
}
