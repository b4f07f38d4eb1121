/*
 * Sets up a pull-to-refresh list of feed entries. initViews builds the data source, adapter and
 * list helper, and loadData and onPageErrorRetry both hand loading to that helper, so initViews
 * must run first. The helper also drives this fragment's multi-state page.
 */
package community.feed;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.order.evaluation.EvaluationListDataSource;
import app.video.MultiStateFragment;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;

import ui.decoration.ListDividerDecoration;

public class CommunityFeedFragment extends MultiStateFragment {
  public EvaluationListDataSource request;
  public ListRVHelper2 listHelper;
  public FeedMultiTypeAdapter feedAdapter;

  @Override
  public final int getLayoutResId() {
    return R.layout.layout_pulltorefresh;
  }

  @Override
  public final void initViews(View view) {
    // Request parameters are fixed here. range_type comes from the fragment arguments and falls
    // back to an empty string when the key is absent.
    request = new EvaluationListDataSource(1);
    request.addRequestParams("type", "2");
    request.addRequestParams("range_type", getArguments().getString("range_type", ""));
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    feedAdapter = new FeedMultiTypeAdapter(recycledViewPool, false);

    listHelper =
        new ListRVHelper2(this, request);
    listHelper.setPageMultiStateView(this);
    ListDividerDecoration itemDecoration =
        new ListDividerDecoration(requireActivity(), 1, 1);
    itemDecoration.setDividerStyle(Color.parseColor("#EEEEEE"), 1, 16, 16);
    listHelper.setRecyclerViewItemDecoration(itemDecoration);
    listHelper.build(view, feedAdapter);
    // The background is applied only after build has bound the helper to the inflated view.
    listHelper.getRefreshLayout().setBackgroundColor(Color.WHITE);
  }

  @Override
  public final void loadData() {
    listHelper.load();
  }

  @Override
  public final void onPageErrorRetry() {
    // Puts the page back into its loading state before the helper fetches again.
    showLoading();
    loadData();
  }
}
