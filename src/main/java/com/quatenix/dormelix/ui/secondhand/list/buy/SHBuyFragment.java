/*
 * Shows a pull-to-refresh feed list of second-hand entries filtered by a range type given at
 * creation, with a white background and a divider decoration. onViewCreatedInit sets up the data
 * source, adapter and helper, and initData loads. onFilterChangeed pushes new filters into the
 * same data source before reloading.
 */
package com.quatenix.dormelix.ui.secondhand.list.buy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.rv.decoration.SpacesItemDecoration;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;
import app.order.evaluation.EvaluationListDataSource;

import java.util.Map;

public class SHBuyFragment extends BaseMultiLazyRxFragment {
    private FeedMultiTypeAdapter mListAdpater;
    private ListRVHelper2<Feed> mListRvHelper;
    private EvaluationListDataSource mDataSource;

    /**
     * Stores the range type in the arguments, where onViewCreatedInit reads it back as a request
     * parameter; an absent key becomes an empty string.
     */
    public static SHBuyFragment newInstance(String rangeType) {
        SHBuyFragment fragment = new SHBuyFragment();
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
    protected View getTitleView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onViewCreatedInit(View view, @Nullable Bundle savedInstanceState) {
        // The data source built here is shared by the helper and by onFilterChangeed, so filters
        // added later reach the next load.
        mDataSource = new EvaluationListDataSource(1);
        mDataSource.addRequestParams("type", "2");
        mDataSource.addRequestParams("range_type", getArguments().getString("range_type", ""));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mListAdpater = new FeedMultiTypeAdapter(viewPool, false);
        mListRvHelper = new ListRVHelper2<>(this, mDataSource);
        mListRvHelper.setPageMultiStateView(this);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(requireActivity());
        spacesItemDecoration.setParams(Color.parseColor("#EEEEEE"), 1, 16, 16);
        mListRvHelper.setRecyclerViewItemDecoration(spacesItemDecoration);
        mListRvHelper.build(view, mListAdpater);
        mListRvHelper.getRefreshLayout().setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        mListRvHelper.load();
    }

    public void onFilterChangeed(Map<String, String> filters) {
        // Returns quietly when called before the view has been set up, since these fields are only
        // assigned in onViewCreatedInit.
        if (mListAdpater == null || mDataSource == null) {
            return;
        }
        mDataSource.addRequestParams(filters);
        if (multiStateView.getState() == 2) { //直接重新加载，而不是下拉刷新
            mListRvHelper.load();
            return;
        }
        // Otherwise the list is scrolled to its first item and the refresh layout's automatic
        // pull-to-refresh is triggered.
        mListRvHelper.getRecyclerView().scrollToPosition(0);
        mListRvHelper.getRefreshLayout().autoRefresh();
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();
        initData();
    }
}
