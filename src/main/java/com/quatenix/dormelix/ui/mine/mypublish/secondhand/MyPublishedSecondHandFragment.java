/*
 * Shows a pull-to-refresh list of second-hand entries from SecondHandDataSource, drawn by
 * MySecondHandListAdapter, with a custom empty-state icon. initData builds the list helper once
 * and then loads on every call, and an error retry simply reruns initData.
 */
package com.quatenix.dormelix.ui.mine.mypublish.secondhand;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.secondhand.state.MySecondHandListAdapter;
import com.quatenix.dormelix.ui.secondhand.state.MySecondHandModel;
import com.quatenix.dormelix.ui.secondhand.state.SecondHandDataSource;

public class MyPublishedSecondHandFragment extends BaseMultiLazyRxFragment {

    private ListRVHelper<MySecondHandModel> mListRvHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    protected void onViewCreatedInit(View view, @Nullable Bundle savedInstanceState) {
        multiStateView.setEmptyIcon(R.drawable.loading_mine_empty);
    }

    @Override
    protected void initData() {
        // The helper is created and bound to the root view only on the first call, so later calls
        // and retries reuse it and only reload.
        if (mListRvHelper == null) {
            mListRvHelper = new ListRVHelper<>(this, new SecondHandDataSource());
            mListRvHelper.setPageMultiStateView(this);
            mListRvHelper.build(getView(), new MySecondHandListAdapter());
        }
        mListRvHelper.load();
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();
        initData();
    }

}
