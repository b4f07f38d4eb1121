/*
 * Shows a pull-to-refresh list of posts for a configurable endpoint and response array key.
 * newInstance puts both values into the argument bundle, and initViews copies them into modulePath
 * and arrayKey. The first loadData builds a data source from those fields, wires a
 * RefreshListHelper, a FeedMultiTypeAdapter and the RecyclerView, and then loads; later calls only
 * reload. The data source copies the two fields once, so the arguments must be read in initViews
 * before the first loadData.
 */
package com.quatenix.dormelix.ui.mine.mycollect.post;

import app.video.MultiStateFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListScrollDispatcher;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.Classes.Mine.MyInfo.RefreshListHelper;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;

import utils.AppUtils;
import ui.decoration.ListDividerDecoration;

public class CollectedPostFragment extends MultiStateFragment {

  /**
   * Defaults used only when the fragment has no arguments; initViews overwrites both from the
   * bundle.
   */
  public String modulePath = "/app/thread/threads";
  public String arrayKey = "threads";
  public FeedMultiTypeAdapter feedAdapter;
  public RecyclerView recyclerView;
  public RefreshListHelper listController;
  public FavoritePostDataSource requestParams;

  public static CollectedPostFragment newInstance(String modulePath, String arrayKey) {
    CollectedPostFragment fragment = new CollectedPostFragment();
    Bundle args = new Bundle();
    args.putString("module", modulePath);
    args.putString("arrayKey", arrayKey);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.layout_pulltorefresh;
  }

  @Override
  public final void loadData() {
    // The helper is built only once; retries and later loads reuse it and simply call load again.
    if (listController == null) {
      this.requestParams = new FavoritePostDataSource(0);
      this.requestParams.moduleName = this.modulePath;
      this.requestParams.memberName = this.arrayKey;

      this.listController = new RefreshListHelper(this, this.requestParams, 1);
      this.listController.setPageMultiStateView(this);
      // The same pool goes to the adapter and is set on the RecyclerView after build, so both
      // share recycled views.
      RecyclerView.RecycledViewPool recycledPool = new RecyclerView.RecycledViewPool();
      feedAdapter = new FeedMultiTypeAdapter(recycledPool, false);
      listController.setEnableItemDecoration(true);
      ListDividerDecoration itemDecoration =
              new ListDividerDecoration(requireActivity(), RecyclerView.VERTICAL, 1);
      itemDecoration.setDividerStyle(Color.parseColor("#F3F3F3"), AppUtils.dpToPx(10.0F), 0.0F, 0.0F);
      itemDecoration.trailingCount = 2;
      listController.setRecyclerViewItemDecoration(itemDecoration);
      listController.build(this.contentLayout, feedAdapter);
      recyclerView = listController.getRecyclerView();
      recyclerView.setRecycledViewPool(recycledPool);
      recyclerView.addOnScrollListener(new ListScrollDispatcher(this, 5));
    }
    this.listController.load();
  }

  @Override
  public final void onPageErrorRetry() {
    showLoading();
    loadData();
  }

  @Override
  public final void initViews(View view) {
    stateView.setEmptyIcon(R.drawable.loading_mine_empty);
    stateView.setEmptyText("暂无内容");

    if (getArguments() != null) {
      // A bundle that lacks either key yields null here, and that null replaces the default.
      this.modulePath = getArguments().getString("module");
      this.arrayKey = getArguments().getString("arrayKey");
    }
  }
}
