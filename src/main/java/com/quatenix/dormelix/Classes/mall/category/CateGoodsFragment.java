/*
 * Shows a two-column staggered grid of goods for the category whose id arrives in the "cate_id"
 * argument. loadData wires a GoodsAdapter, a CateGoodsDataSource and a ListRVHelper into
 * contentLayout and creates the header controller. It then starts the first request through
 * onPageErrorRetry, which resets the filter to the first sort key. The data source writes feedback
 * fields and header state back into this fragment, and the state overrides keep the list on screen
 * after the first successful load.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.video.MultiStateFragment;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.widget.MallSelTitleBar;
import decoration.GridItemDecoration;
import utils.AppUtils;

public class CateGoodsFragment extends MultiStateFragment {

    public String cateId;
    public ListRVHelper recyclerHelper;
    public CateGoodsDataSource dataSource;
    public GoodsAdapter adapter;
    public CategoryHeaderController filterState;

    public boolean isFirstLoad = true;

    public String feedbackText;
    public String feedbackTitle;
    public String feedbackScheme;

    @Override
    public final void initViews(View view) {
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle.
        cateId = getArguments().getString("cate_id");
    }

    @Override
    public final void onPageErrorRetry() {
        showLoading();
        // Until loadData has built the helper, only the loading state is shown; each retry sends
        // the category id with the first sort key as order_type.
        if (recyclerHelper != null) {
            // 重置状态
            filterState.cateApply(null, MallSelTitleBar.SORT_KEYS[0]);

            dataSource.addRequestParams("cate_id", cateId);
            dataSource.addRequestParams("order_type", String.valueOf(MallSelTitleBar.SORT_KEYS[0]));
            recyclerHelper.load();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.mall_cate_fragment_layout;
    }

    @Override
    public final void loadData() {
        // 没有页面的布局
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.search_no_goods_footer, null, false);
        TextView tvFeedbackDesc = footerView.findViewById(R.id.tv_feedback_desc);

        adapter = new GoodsAdapter(null);
        dataSource = new CateGoodsDataSource(this, tvFeedbackDesc, footerView);
        recyclerHelper = new ListRVHelper<>(this, dataSource);
        recyclerHelper.setPageMultiStateView(this);
        recyclerHelper.setRecyclerLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        GridItemDecoration itemDecoration = new GridItemDecoration(AppUtils.dp2px(6), true, 0);
        itemDecoration.trailingCount = 0;
        recyclerHelper.setRecyclerViewItemDecoration(itemDecoration);
        recyclerHelper.build(contentLayout, adapter);

        // Must exist before the onPageErrorRetry call below, which calls filterState.cateApply.
        filterState = new CategoryHeaderController(contentLayout, this, this);

        recyclerHelper.getRecyclerView().setPadding(AppUtils.dp2px(6), 0, AppUtils.dp2px(6), AppUtils.dp2px(6));

        onPageErrorRetry();
    }

    @Override
    public final void showContent() {
        super.showContent();
        // Once content has been shown, showLoading no longer switches to the loading state.
        isFirstLoad = false;
    }

    @Override
    public final void showEmpty() {
        //首次获取不到数据才显示为EmptyLayout
        if (recyclerHelper.getNextPage() <= 0) {
            super.showContent();
        }
    }

    @Override
    public final void showError() {
        super.showError();
        Activity activity = filterState.activity;
        if (activity != null) {
            WaitDialog.dismiss(activity);
        } else {
            WaitDialog.dismiss();
        }
    }

    @Override
    public final void showLoading() {
        // 清除 adapter 中残留的 emptyView
        if (adapter != null && adapter.getEmptyView() instanceof ViewGroup) {
            ViewGroup emptyView = (ViewGroup) adapter.getEmptyView();
            if (emptyView.getChildCount() > 0) {
                emptyView.removeAllViews();
            }
        }

        // Only the first load shows the full loading state; later loads keep the current list on
        // screen.
        if (isFirstLoad) {
            super.showLoading();
        }else {
            super.showContent();
        }
    }

    @Override
    public final void onDestroy() {
        // filterState is null when the fragment is destroyed before loadData ran, and the dialog
        // dismiss is skipped then.
        if (filterState != null){
            Activity activity = filterState.activity;
            if (activity != null) {
                WaitDialog.dismiss(activity);
            } else {
                WaitDialog.dismiss();
            }
        }
        super.onDestroy();
    }



}
