/*
 * Shows the goods of one category as a paged list, either a two-column staggered grid or a single
 * column, loaded through a ListDataSource whose request params carry the category id, sort order
 * and filters. initData builds the adapter, data source, list helper and header handler in that
 * order, then starts the first request through onPageErrorRetry. Header callbacks for sort, layout
 * and filter changes rewrite params, clear the list and reload. A response handled by
 * parseEndResultData may carry feedback text and a link, which appear in a footer and on the empty
 * view. The show* overrides limit the full-page loading state to the first load.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.category.filter.FilterChangeListener;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.widget.MallSelTitleBar;
import com.quatenix.modulebase.widget.recyclerview.GridSpaceItemDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Map;

/**
 * 描述 分类 下商品列表
 */
public class MallIndexCategoryFragment extends BaseMultiLazyRxFragment implements CategoryHeaderHandler.HeaderCallback, FilterChangeListener {

    private String cate_id;
    /**
     * Filled from the response in parseEndResultData, then read by the footer and the empty view
     * to show the text and open the link.
     */
    private String feedback_text, feedback_title, feedback_scheme;
    /**
     * Stays true until showContent first runs. After that, showLoading keeps the content visible
     * instead of switching to the full-page loading state.
     */
    private boolean isFirstLoad = true;

    private CategoryHeaderHandler headHandler;
    private ListRVHelper<Goods> rvHelper;
    private SyvaTecV3Adapter mAdapter;
    private ListDataSource mDataSource;

    /**
     * Sets the base params to this category and the first entry of MallSelTitleBar.ORDER_TYPES.
     * This method removes none of the filter params added by onSlideFilterChanged.
     */
    private void initParams() {
        mDataSource.addRequestParams("cate_id", cate_id);
        mDataSource.addRequestParams("order_type", String.valueOf(MallSelTitleBar.ORDER_TYPES[0]));
    }

    /**
     * Runs before every retry load, so the header anchors and the sort order start over.
     */
    private void initReload() {
        headHandler.resetAnchors();//初始化各个锚点状态
        initParams();
    }

    /**
     * Stores both values as arguments, but onViewCreatedInit reads back only cate_id.
     */
    public static MallIndexCategoryFragment newInstance(String cateId, String cate_name) {
        MallIndexCategoryFragment fragment = new MallIndexCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate_id", cateId);
        bundle.putString("cate_name", cate_name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the empty view only while the adapter holds no goods. Taps on its text go through
     * ClickUtils debouncing before opening the feedback link.
     */
    private void setCustomEmptyView() {
        if (mAdapter != null && mAdapter.getData().isEmpty() && rvHelper != null) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.page_empty_goods_search, rvHelper.getRecyclerView(), false);
            TextView tvFeedback = emptyView.findViewById(R.id.tv_feedback_desc);
            tvFeedback.setText(feedback_text);
            ClickUtils.applyGlobalDebouncing(tvFeedback,
                    v -> FishCommLinkUtil.getInstance(getActivity()).bannerClick(feedback_scheme, feedback_title));
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mall_cate_fragment_layout;
    }

    @Override
    protected void onViewCreatedInit(View rootView, @Nullable Bundle savedInstanceState) {
        // initParams later sends this id on every retry reload.
        cate_id = getArguments().getString("cate_id");
    }

    @Override
    protected void initData() {

        // Inflated once. It is attached only when a response carries feedback_text.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.search_no_goods_footer, null, false);
        final TextView feedbackTv = footerView.findViewById(R.id.tv_feedback_desc);
        mAdapter = new SyvaTecV3Adapter();

        // parseResultData hands each response root to the header handler before the base class
        // parses it. parseEndResultData reads the optional feedback fields before its base call.
        mDataSource = new ListDataSource() {
            @Override
            protected void parseEndResultData(JsonElement result) {
                JsonObject data = result.getAsJsonObject();
                if (data != null) {
                    // feedback_title and feedback_scheme are read only when feedback_text is
                    // present and not JSON null. If either is then missing or null, the get or
                    // getAsString call throws.
                    if (data.has("feedback_text") && !data.get("feedback_text").isJsonNull()) {
                        feedback_text = data.get("feedback_text").getAsString();
                        feedback_title = data.get("feedback_title").getAsString();
                        feedback_scheme = data.get("feedback_scheme").getAsString();

                        feedbackTv.setText(feedback_text);
                        mAdapter.setFooterView(footerView);
                        // Runs after the fields are stored, so the empty view shows the new text.
                        setCustomEmptyView();

                        // The footer gets a click action only when a link is present.
                        if (!TextUtils.isEmpty(feedback_scheme)) {
                            footerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    FishCommLinkUtil.getInstance(getActivity()).bannerClick(feedback_scheme, feedback_title);
                                }
                            });
                        }
                    }
                }
                super.parseEndResultData(result);
            }

            @Override
            protected void parseResultData(JsonElement dataRoot) {
                headHandler.bindHeaderData(dataRoot.getAsJsonObject());
                super.parseResultData(dataRoot);
            }
        };
        rvHelper = new ListRVHelper<>(this, mDataSource);
        rvHelper.setPageMultiStateView(this);
        // The grid is the default layout, matching layoutType 1 in the adapter.
        rvHelper.setRecyclerLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(SizeUtils.dp2px(6.0F), true);
        itemDecoration.setEdgeSpacing(0, 0);
        rvHelper.setRecyclerViewItemDecoration(itemDecoration);
        rvHelper.build(getRootView(), mAdapter);
        // Must exist before the next line's onPageErrorRetry, because initReload calls
        // resetAnchors on it.
        headHandler = new CategoryHeaderHandler(getRootView(), this, this);
        // 6dp side and bottom padding, used together with the 6dp item spacing. onTypeChanged
        // restores the same padding when it returns to the grid.
        rvHelper.getRecyclerView().setPadding(SizeUtils.dp2px(6.0F), 0, SizeUtils.dp2px(6.0F), SizeUtils.dp2px(6.0F));
        // The first request takes the same path as a retry: params are reset, then rvHelper loads.
        onPageErrorRetry();//触发商品请求
    }

    @Override
    public void onDestroy() {
        // headHandler is null if initData never ran.
        if (headHandler != null) {
            headHandler.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();
        // rvHelper is null before initData, so an early retry runs only the base handler.
        if (rvHelper != null) {
            initReload();
            rvHelper.load();
        }
    }

    @Override
    public void onSlideFilterChanged(Map<String, String> filterQueryMap) {
        // The category and sort params stay, and the filter map is merged in. The list is emptied
        // and redrawn before loading, so old goods do not show under the new filter.
        headHandler.resetForFilter();
        mDataSource.addRequestParams(filterQueryMap);
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        rvHelper.load();
    }

    @Override
    public void onTypeChanged(int type) {
        RecyclerView recyclerView = rvHelper.getRecyclerView();
        RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(0);
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
        }
        if (type == 1) {
            // Layout type 2 makes the adapter inflate its linear item layout for new holders.
            mAdapter.setLayoutType(2);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .t(2)
                    .j(Color.parseColor("#F6F6F6"))
                    .build());
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            mAdapter.setLayoutType(1);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(6.0F), true));
            recyclerView.setPadding(SizeUtils.dp2px(6.0F), 0, SizeUtils.dp2px(6.0F), SizeUtils.dp2px(6.0F));
        }
        // Setting the adapter again makes the list rebuild its rows, so createBaseViewHolder
        // inflates the layout for the new type.
        recyclerView.setAdapter(mAdapter);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void reLoadData(String order_type) {
        RecyclerView recyclerView = rvHelper.getRecyclerView();
        // Stops any scroll still in motion before the list is cleared. Only order_type changes;
        // category and filters stay.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.stopScroll();
        }
        mDataSource.addRequestParams("order_type", String.valueOf(order_type));
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        rvHelper.load();
    }

    public void scrollToTop() {
        if (rvHelper != null) {
            rvHelper.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        isFirstLoad = false;
    }

    @Override
    public void showEmpty() {
        // When getNextPage is zero or less, an empty result is shown as content, so the list and
        // any empty view set on the adapter stay visible. Otherwise the call does nothing.
        if (rvHelper.getNextPage() <= 0) {
            super.showContent();
        }
    }

    @Override
    public void showError() {
        super.showError();
        // The anchors are removed after the base error state is shown.
        headHandler.removeAnchors();//移除各个锚点
    }

    @Override
    public void showLoading() {
        // Empties the custom empty view, so the old feedback text is not shown while the new
        // request runs.
        if (mAdapter != null && mAdapter.getEmptyView() instanceof ViewGroup) {
            ViewGroup emptyView = (ViewGroup) mAdapter.getEmptyView();
            if (emptyView.getChildCount() > 0) {
                emptyView.removeAllViews();
            }
        }
        if (isFirstLoad) {
            super.showLoading();
        } else {
            super.showContent();
        }
    }
}
