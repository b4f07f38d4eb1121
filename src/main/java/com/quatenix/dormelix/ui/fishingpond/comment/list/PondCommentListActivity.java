/*
 * Shows all comments of one pond in a pull-to-refresh list. onCreateInit builds a
 * PondCommentDataSource and adds the pond_id intent extra as a request parameter when one is
 * present. It hands the data source to a ListRVHelper together with a FishingPondDetailPresenter
 * that serves as the adapter. The helper and the adapter share one RecycledViewPool. Loading
 * starts through onPageErrorRetry, so the first load and any later retry follow the same path.
 * Child clicks and weather callbacks are accepted but do nothing.
 */
package com.quatenix.dormelix.ui.fishingpond.comment.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModel;
import com.umeng.pagesdk.PageManger;

import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailPresenter;
import app.pond.listener.WeatherConfListener;

/**
 * 钓场全部评论列表
 */
public class PondCommentListActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemChildClickListener, WeatherConfListener {

    /**
     * Stays null until onCreateInit; onPageErrorRetry checks for this, so a retry before setup
     * runs only the base behaviour.
     */
    public ListRVHelper listHelper;

    public FishingPondDetailPresenter commentAdapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onCreateInit(Bundle bundle) {
        getTitlebarDelegate().setTitle("全部评论");

        // One pool is shared by the helper and the adapter, so row views can be reused between
        // them.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

        BaseListRVDataSource pondCommentDataSource = new PondCommentDataSource();
        // Without the extra, the request carries no pond_id parameter at all.
        if (getIntent().hasExtra("pond_id")) {
            pondCommentDataSource.addRequestParams("pond_id", getIntent().getStringExtra("pond_id"));
        }
        listHelper = new ListRVHelper<>(this, pondCommentDataSource);
        listHelper.setPageMultiStateView(this);
        listHelper.setEnableItemDecoration(false);
        listHelper.setRecyclerViewPool(pool);
        // The activity fills two argument slots and the other two arguments are null; the pool is
        // the same instance given to the helper.
        commentAdapter = new FishingPondDetailPresenter(null, pool, this, this, null);
        commentAdapter.setOnItemChildClickListener(this);
        // build receives the adapter, so the adapter and its child click listener are set up
        // before this call.
        listHelper.build(mCoreContentView, commentAdapter);
        // Starts the first load through the retry path, after listHelper is assigned, so the null
        // check inside passes.
        onPageErrorRetry();
    }


    @Override
    public final void onPageErrorRetry() {
        super.onPageErrorRetry();
        if (listHelper != null) {
            // Each call requests the list again from the data source with the parameters added
            // above.
            listHelper.load();
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public final void onWeatherConf(PondDetailModel.WeatherConfBean weatherConfBean) {

    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Resume writes its launch mark after super and passes false, unlike the other callbacks.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

}
