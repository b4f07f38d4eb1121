/*
 * Shows all comments in a pull-to-refresh list, and sends the intent's shop_id as a request
 * parameter when one is present. onCreateInit wires a CommentListDataSource and a MixedListAdapter
 * into a ListRVHelper, with one RecycledViewPool shared by both. It then starts the first load
 * through onPageErrorRetry. The lifecycle overrides wrap their super calls in page and launch
 * tracing calls.
 */
package com.quatenix.dormelix.ui.syrinex.detail.comment.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.syrinex.detail2.MixedListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.umeng.pagesdk.PageManger;

public class SyriNexCommentListActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public ListRVHelper listHelper;
    public MixedListAdapter commentAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        // The begin and end calls bracket super.onCreate; the other lifecycle overrides follow the
        // same pattern.
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("全部评论");

        // The one pool is handed to both the helper and the adapter, so they work with the same
        // cache of recycled row views.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        BaseListRVDataSource dataSource = new CommentListDataSource();
        // Without a shop_id extra, no shop parameter is added, and the request goes out with only
        // the data source's other parameters.
        if (getIntent().hasExtra("shop_id")) {
            dataSource.addRequestParams("shop_id", getIntent().getStringExtra("shop_id"));
        }
        listHelper = new ListRVHelper(this, dataSource);
        listHelper.setPageMultiStateView(this);
        listHelper.setEnableItemDecoration(false);
        listHelper.setRecyclerViewPool(recycledViewPool);

        commentAdapter = new MixedListAdapter(null, recycledViewPool);
        commentAdapter.setOnItemChildClickListener(this);

        // The helper is built with the adapter before anything loads. onPageErrorRetry is then
        // called directly, so the first fetch and a retry after an error take the same path.
        listHelper.build(mCoreContentView, commentAdapter);
        this.onPageErrorRetry();
    }

    @Override
    public final void onPageErrorRetry() {
        super.onPageErrorRetry();
        // Skips loading while listHelper is still unset, as it is until onCreateInit assigns it.
        if (listHelper != null) {
            listHelper.load();
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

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
