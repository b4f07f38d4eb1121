/*
 * Shows the user's collected posts as a pull-to-refresh feed. A FeedDataSource fetches pages from
 * the endpoint in moduleName and reads the list from arrayKey, and newInstance can replace both
 * through the fragment arguments. initData builds the ListRVHelper2 and its adapter on the first
 * call only, then asks the helper to load on every call.
 */
package com.quatenix.dormelix.ui.mine.mycollect.post;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.quatenix.common.rv.decoration.SpacesItemDecoration;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.Classes.plaza.fragment.FeedDataSource;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Function : 我收藏的贴子
 */
public class MyCollectedPostFragment extends BaseMultiLazyRxFragment {

  /**
   * Default endpoint and response array key, used only when the fragment has no arguments.
   */
  private String moduleName = "/app/thread/threads";
  private String arrayKey = "threads";
  private FeedDataSource mV2DataSource;
  protected ListRVHelper2<Feed> mListRvHelper;
  protected RecyclerView mRecyclerView;
  private FeedMultiTypeAdapter mAdapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.layout_pulltorefresh;
  }

  @Override
  protected void onViewCreatedInit(View view, @Nullable Bundle savedInstanceState) {
    getMultiStateView().setEmptyIcon(R.drawable.loading_mine_empty);
    getMultiStateView().setEmptyText("暂无内容");
    // initListRvHelper copies these values into the data source only once. They take effect only
    // if set before the first initData.
    if (getArguments() != null) {
      moduleName = getArguments().getString("module");
      arrayKey = getArguments().getString("arrayKey");
    }
  }

  @Override
  protected void initData() {
    if (mListRvHelper == null) {
      initListRvHelper();
    }
    mListRvHelper.load();
  }

  private void initListRvHelper() {
    mV2DataSource = new FeedDataSource();
    mV2DataSource.setModuleName(moduleName);
    mV2DataSource.setArrayKey(arrayKey);
    mListRvHelper = new ListRVHelper2<Feed>(this, mV2DataSource) {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
      }

    };
    mListRvHelper.setPageMultiStateView(this);
    // The same pool object goes to the feed adapter here and to the RecyclerView after build, so
    // both share one pool of recycled views.
    RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
    mAdapter = new FeedMultiTypeAdapter(pool, false);
    // Decoration is configured before build. Items are separated by a 10 dp #F3F3F3 divider.
    mListRvHelper.setEnableItemDecoration(true);
    SpacesItemDecoration itemDecoration = new SpacesItemDecoration(requireActivity());
    itemDecoration.setDivider(Color.parseColor("#F3F3F3"), SizeUtils.dp2px(10.0F));
    itemDecoration.setMargins(0, 2);
    mListRvHelper.setRecyclerViewItemDecoration(itemDecoration);
    mListRvHelper.build(getView(), mAdapter);
    // The RecyclerView is taken from the helper after build rather than looked up in the layout.
    mRecyclerView = mListRvHelper.getRecyclerView();
    mRecyclerView.setRecycledViewPool(pool);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      private int firstVisiblePosition;
      private int lastVisiblePosition;

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires the helper's layout manager to be a LinearLayoutManager; any other
        // type throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mListRvHelper.getRecyclerView().getLayoutManager();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
      }
    });
  }

  /**
   * Stores module and arrayKey under the same argument keys that onViewCreatedInit reads back.
   */
  public static MyCollectedPostFragment newInstance(String module, String arrayKey) {
    MyCollectedPostFragment fragment = new MyCollectedPostFragment();
    Bundle args = new Bundle();
    args.putString("module", module);
    args.putString("arrayKey", arrayKey);
    fragment.setArguments(args);
    return fragment;
  }
}
