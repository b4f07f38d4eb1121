/*
 * Shows a two-column staggered grid of items loaded through a pull-to-refresh list helper, with
 * this fragment acting as the page's loading and error state view. initViews builds the request
 * with type 1 and the range_type argument, then configures the helper, layout manager, adapter and
 * decoration. initViews must run before loadData, which only delegates to the helper. An error
 * retry shows loading and then loads again.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.MultiTypeAdapter;
import app.order.evaluation.EvaluationListDataSource;
import app.video.MultiStateFragment;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.umeng.analytics.pro.a0_2;

import utils.AppUtils;

import decoration.GridItemDecoration;

public class RangeListFragment extends MultiStateFragment {

    public ListRVHelper listHelper;
    public MultiTypeAdapter adapter;
    public EvaluationListDataSource requestParams;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public void onPageErrorRetry() {
        showLoading();
        loadData();
    }

    @Override
    public void loadData() {
        // Throws if called before initViews has created listHelper.
        listHelper.load();
    }


    @Override
    public void initViews(View rootView) {
        requestParams = new EvaluationListDataSource(2);
        requestParams.addRequestParams("type", "1");
        // A missing range_type argument sends an empty string. getArguments itself must not be
        // null here.
        requestParams.addRequestParams("range_type", getArguments().getString("range_type", ""));

        listHelper = new ListRVHelper<>(this, requestParams);
        /**整个页面状态管理：加载中、错误、等*/
        listHelper.setPageMultiStateView(this);
        /**列表的布局管理器*/
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, the manager does not move items between columns to close gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        listHelper.setRecyclerLayoutManager(layoutManager);

        // 21 is passed to the adapter as given.
        adapter = new MultiTypeAdapter(21);
        adapter.setOnItemClickListener(new a0_2(17));

        // 8dp spacing for the two-column grid, matching the layout manager's span count of 2.
        GridItemDecoration itemDecoration = new GridItemDecoration(AppUtils.dpToPx(8), true, 2);
        // The decoration and layout manager are handed to the helper before build, which receives
        // the adapter.
        listHelper.setRecyclerViewItemDecoration(itemDecoration);
        listHelper.build(rootView, adapter);
        // Applied after build, once getRecyclerView returns the view set up from rootView.
        listHelper.getRecyclerView().setHasFixedSize(true);
    }

}
