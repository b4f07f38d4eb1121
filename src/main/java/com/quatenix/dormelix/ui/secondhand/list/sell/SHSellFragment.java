/*
 * Shows second-hand entries filtered by a range type in a two-column staggered grid with
 * pull-to-refresh, and opens an entry's detail screen on tap. The data source, helper and adapter
 * are set up in onViewCreatedInit, and initData loads. onFilterChangeed adds filters to the same
 * data source and then either reloads directly or scrolls up and auto-refreshes.
 */
package com.quatenix.dormelix.ui.secondhand.list.sell;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.quatenix.modulebase.widget.recyclerview.GridSpaceItemDecoration;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import app.order.evaluation.EvaluationListDataSource;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;

import java.util.Map;

public class SHSellFragment extends BaseMultiLazyRxFragment {
    private SHSellListAdapter mListAdpater;

    private ListRVHelper<HomeFeeds> mListRvHelper;
    private EvaluationListDataSource mDataSource;

    /**
     * The range type is kept in the arguments and read back in onViewCreatedInit as a request
     * parameter, defaulting to an empty string.
     */
    public static SHSellFragment newInstance(String rangeType) {
        SHSellFragment fragment = new SHSellFragment();
        Bundle bundle = new Bundle();
        bundle.putString("range_type", rangeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    protected void onViewCreatedInit(View view, @Nullable Bundle savedInstanceState) {
        mDataSource = new EvaluationListDataSource(2);
        mDataSource.addRequestParams("type", "1");
        mDataSource.addRequestParams("range_type", getArguments().getString("range_type", ""));

        mListRvHelper = new ListRVHelper<>(this, mDataSource);
        mListRvHelper.setPageMultiStateView(this);
        //瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to close
        // gaps, so cells stay where they were first laid out.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mListRvHelper.setRecyclerLayoutManager(staggeredGridLayoutManager);

        mListAdpater = new SHSellListAdapter();
        mListAdpater.setOnItemClickListener((adapter, view1, position) -> {
            // The tapped row's HomeFeeds is read from the adapter by position, and its object_id
            // opens the detail screen from the current top activity.
            HomeFeeds homeFeeds = (HomeFeeds) adapter.getItem(position);
            SecondHandDetailActivity.Companion.start(ActivityUtils.getTopActivity(), homeFeeds.object_id);
        });
        GridSpaceItemDecoration spacesItemDecoration = new GridSpaceItemDecoration(SizeUtils.dp2px(8));
        mListRvHelper.setRecyclerViewItemDecoration(spacesItemDecoration);
        mListRvHelper.build(view, mListAdpater);
        // Marks the RecyclerView's size as independent of adapter content changes, so updates skip
        // a full relayout of the list.
        mListRvHelper.getRecyclerView().setHasFixedSize(true);
    }

    @Override
    protected void initData() {
        mListRvHelper.load();
    }

    public void onFilterChangeed(Map<String, String> filters) {
        // Does nothing before onViewCreatedInit has assigned the adapter and data source.
        if (mListAdpater == null || mDataSource == null) {
            return;
        }
        mDataSource.addRequestParams(filters);
        if (multiStateView.getState() == 2) { //直接重新加载，而不是下拉刷新
            mListRvHelper.load();
            return;
        }
        mListRvHelper.getRecyclerView().scrollToPosition(0);
        mListRvHelper.getRefreshLayout().autoRefresh();
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();
        initData();
    }
}
