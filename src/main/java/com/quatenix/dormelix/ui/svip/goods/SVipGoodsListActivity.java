/*
 * Shows the member-price goods as a paged list whose header, sort order and layout can change.
 * onCreateInit builds the header views, a GoodsListDataSource, the adapter and a ListRVHelper that
 * owns the RecyclerView, then loads the first page through onPageErrorRetry. The title bar reports
 * sort and layout changes back through onSortChanged and onListModeChanged, and the data source
 * calls bindHeader when a response arrives. isFirstLoad decides whether a load shows the full
 * loading state or leaves the content visible, and currentTab holds the layout mode so a retry
 * resets the title bar to it.
 */
package com.quatenix.dormelix.ui.svip.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiTypeAdapter;
import app.clicks.ClickDispatcher;
import decoration.GridItemDecoration;

import com.efs.sdk.launch.LaunchManager;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.widget.GoodsListActionListener;
import com.quatenix.dormelix.widget.MallSelTitleBar;
import com.umeng.pagesdk.PageManger;

import divider.DividerBuilder;

import app.util2.ImageLoader;

public class SVipGoodsListActivity extends AppBaseActivity implements GoodsListActionListener {

    public static final int DEFAULT_FLAG;

    public ListRVHelper listHelper;
    public MultiTypeAdapter adapter;
    public GoodsListDataSource dataSource;
    public MallSelTitleBar titleBar;
    /**
     * True for loads started by onPageErrorRetry and false after a sort change; showLoading reads
     * it.
     */
    public boolean isFirstLoad;

    public ImageView headerBgView;
    public ImageView headerIconView;
    public TextView headerTitleView;
    public TextView headerDescView;
    public TextView headerTipsView;
    public TextView headerBtnView;
    /**
     * Layout mode last passed to onListModeChanged; it starts at 0, which onListModeChanged treats
     * as the two-column grid, matching the first layout.
     */
    public int currentTab;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.svip_goods_list_activity_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Each lifecycle method places page trace begin and end markers around its super call, so
        // the traced span covers the framework's own work.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("会员专属价");
        getTitlebarDelegate().show();

        headerBgView = findViewById(R.id.iv_header_bg);
        headerIconView = findViewById(R.id.iv_header_icon);
        headerTitleView = findViewById(R.id.tv_header_title);
        headerDescView = findViewById(R.id.tv_header_desc);
        headerTipsView = findViewById(R.id.tv_header_tips);
        headerBtnView = findViewById(R.id.tv_header_btn);
        // The data source is made before the helper that takes it, and order_type starts at the
        // first SORT_KEYS entry.
        dataSource = new GoodsListDataSource(this);
        dataSource.addRequestParams("order_type", String.valueOf(MallSelTitleBar.SORT_KEYS[0]));
        adapter = new MultiTypeAdapter(1);
        adapter.setOnItemClickListener(new m_2(this, 25));
        listHelper = new ListRVHelper<>(this, dataSource);
        listHelper.setPageMultiStateView(this);
        // Two columns; onListModeChanged swaps this for a linear manager and back.
        listHelper.setRecyclerLayoutManager(new GridLayoutManager(this, 2));
        listHelper.setRecyclerViewItemDecoration(new GridItemDecoration(2, 2, 2, 0, false));
        // The layout manager and decoration are set before build, which places the list in
        // mCoreContentView with the adapter.
        listHelper.build(mCoreContentView, adapter);
        titleBar = findViewById(R.id.mall_sel_title_bar);
        // The title bar reports sort and layout changes to this activity as its
        // GoodsListActionListener.
        titleBar.setListerner(this);
        titleBar.resetWithMode(currentTab);
        // The first load goes through the retry path so it starts from the same state that a retry
        // sets.
        onPageErrorRetry();
    }

    @Override
    public final void onDestroy() {
        WaitDialog.dismiss(this);
        super.onDestroy();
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

    @Override
    public final void onPageErrorRetry() {
        super.onPageErrorRetry();
        // Guarded because listHelper stays null until onCreateInit sets it.
        if (listHelper != null) {
            titleBar.resetWithMode(currentTab);
            isFirstLoad = true;
            // A retry returns to the first sort key and to the full loading state, dropping any
            // sort picked before, while the layout mode in currentTab is kept.
            dataSource.addRequestParams("order_type", String.valueOf(MallSelTitleBar.SORT_KEYS[0]));
            listHelper.load();
        }
    }

    @Override
    public final void onSortChanged(String sortType) {
        // The wait dialog replaces the page loading state, which showLoading skips while
        // isFirstLoad is false; parseResultData or showError closes it.
        WaitDialog.show(this, "正在加载");
        isFirstLoad = false;
        // 修改dataSource参数
        dataSource.addRequestParams("order_type", sortType);
        // 清空数据
        adapter.getData().clear();
        // Tells the list that its rows are gone, so no stale items stay visible while the new
        // order loads.
        adapter.notifyDataSetChanged();
        // 重新加载
        listHelper.load();
    }

    @Override
    public final void showEmpty() {
        // When getNextPage is above 0 nothing changes; otherwise the content view is shown rather
        // than an empty state.
        if (listHelper.getNextPage() > 0) {
            return;
        }
        super.showContent();
    }

    @Override
    public final void showError() {
        super.showError();
        // Also closes the wait dialog from a sort change, since parseResultData is not reached on
        // an error.
        WaitDialog.dismiss(this);
    }

    @Override
    public final void showLoading() {
        // Only loads with isFirstLoad set show the full loading view; sort reloads keep the
        // content and rely on the wait dialog.
        if (isFirstLoad) {
            super.showLoading();
        }else{
            super.showContent();
        }
    }

    /**
     * Called from GoodsListDataSource.parseResultData; host must have run onCreateInit so that the
     * header views are set.
     */
    public static void bindHeader(SVipGoodsListActivity host,HeaderInfoModel it) {
        // The response may come without header data
        if (it == null) {
            return;
        }
        ImageLoader.loadImage(host.headerBgView, it.bg_img);
        ImageLoader.loadImage(host.headerIconView, it.icon_img);
        host.headerDescView.setText(it.desc);
        host.headerTitleView.setText(it.name);
        host.headerTipsView.setText(it.svipDateText);
        // The button's listener gets both the host and this response's header model.
        host.headerBtnView.setOnClickListener(new ClickDispatcher(16, host, it));
    }

    /**
     * 切换布局模式
     * @param newMode 新状态
     */
    @Override
    public final void onListModeChanged(final int newMode) {
        currentTab = newMode;
        RecyclerView recyclerView = listHelper.getRecyclerView();
        int i;

        // 先移除分割线
        RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(0);
        if (itemDecorationAt != null){
            recyclerView.removeItemDecoration(itemDecorationAt);
        }

        MultiTypeAdapter adapter = this.adapter;
        // Mode 1 is the single-column list, shown with the adapter's layout pick (selectedPosition)
        // 2; any other value means the two-column grid, layout pick 1.
        if (newMode == 1) {
            adapter.selectedPosition = 2;
            // The first visible position is read from the outgoing manager and scrolled to after
            // the switch; for example, item 10 at the top of the grid is still at the top of the
            // list.
            GridLayoutManager layoutManager = (GridLayoutManager) (recyclerView.getLayoutManager());
            //列表显示 切换布局
            i = layoutManager.findFirstVisibleItemPosition();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Rows in the single-column list are separated by a size-2 divider in #F6F6F6.
            final DividerBuilder dividerBuilder = new DividerBuilder(this, 0);
            dividerBuilder.setSize(2);
            dividerBuilder.setColor(Color.parseColor("#F6F6F6"));
            recyclerView.addItemDecoration(dividerBuilder.build());

        } else {
            adapter.selectedPosition = 1;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (recyclerView.getLayoutManager());
            // 单列/双列切换
            i = linearLayoutManager.findFirstVisibleItemPosition();
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            // Uses the same grid decoration as onCreateInit, so switching back restores the
            // starting look.
            recyclerView.addItemDecoration(new GridItemDecoration(2, 2, 2, 0, false));
        }
        // Set again so existing holders are rebuilt for the new layout pick.
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(i);

    }
}
