/*
 * Lists the user's published threads with pull-to-refresh. On the first loadData it builds the
 * helper once, with ThreadListDataSource, a default-coloured divider and a MultiTypeAdapter, and
 * then calls load on every call.
 */
package com.quatenix.dormelix.ui.mine.mypublish.post;

import app.adapter.MultiTypeAdapter;
import app.video.MultiStateFragment;
import divider.DividerBuilder;

import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;

public class PostListFragment extends MultiStateFragment {
    /**
     * Null until the first loadData; retries reuse the same helper rather than building a new one.
     */
    public ListRVHelper listHelper;

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public final void onPageErrorRetry() {
        showLoading();

        this.loadData();
    }

    @Override
    public final void loadData() {
        if (this.listHelper == null) {
            this.listHelper = new ListRVHelper(this, new ThreadListDataSource());
            this.listHelper.setPageMultiStateView(this);

            DividerBuilder dividerBuilder = new DividerBuilder(this.getActivity(), 0);
            dividerBuilder.setColorRes(R.color.default_divider_color);
            // The divider thickness is the default_divider_height dimension, which
            // getDimensionPixelSize converts to whole pixels for the current screen.
            dividerBuilder.setSize(dividerBuilder.resources.getDimensionPixelSize(R.dimen.default_divider_height));
            this.listHelper.setRecyclerViewItemDecoration(dividerBuilder.build());

            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(R.layout.plaza_listview_item, 8, null);
            this.listHelper.build(this.contentLayout, multiTypeAdapter);
        }

        this.listHelper.load();
    }

    @Override
    public final void initViews(View view) {
        this.stateView.setEmptyIcon(R.drawable.loading_mine_empty);
    }
}
