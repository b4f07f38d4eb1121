/*
 * Shows the user's own published posts as a pull-to-refresh list with horizontal dividers. The
 * first data load builds a list helper that joins a ThreadListDataSource to a PlazaItemAdapter and
 * uses this fragment for its loading, empty and error states. Every load after that, including a
 * retry from the error page, only asks the helper to fetch again.
 */
package com.quatenix.dormelix.ui.mine.mypublish.post;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MyPublishedPostFragment extends BaseMultiLazyRxFragment {

    private ListRVHelper<PlazaModule> mListRvHelper;
    private PlazaItemAdapter mAdpater;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    protected void onViewCreatedInit(View rootview, @Nullable Bundle savedInstanceState) {
        // multiStateView comes from the base fragment; this icon is what it shows when the list
        // has no posts.
        multiStateView.setEmptyIcon(R.drawable.loading_mine_empty);
    }

    @Override
    protected void initData() {
        // The helper and adapter are built only once, so a second call, such as a retry, reuses
        // them and just reloads.
        if (mListRvHelper == null) {
            mListRvHelper = new ListRVHelper<>(this, new ThreadListDataSource());
            mListRvHelper.setPageMultiStateView(this);
            mListRvHelper.setRecyclerViewItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .colorResId(R.color.default_divider_color)
                    .sizeResId(R.dimen.default_divider_height)
                    .build());
            mAdpater = new PlazaItemAdapter();
            // build takes the fragment's root view, which exists only once the view has been
            // created, so this must not run before that.
            mListRvHelper.build(getView(), mAdpater);
        }
        mListRvHelper.load();
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();
        initData();
    }
}
