/*
 * Shows user search results in a pull-to-refresh list that ListRVHelper builds over a
 * SearchUserDataSource. The keyword is kept both in a field and in the fragment arguments, so it
 * can be restored from the arguments when the field is null. threadDataInited builds the list,
 * adapter and empty view and then runs the first search. Later calls to search send the current
 * keyword to the data source, clear the old rows and reload.
 */
package com.quatenix.dormelix.Classes.search.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatenix.common.rv.decoration.SpacesItemDecoration;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.Classes.search.Searchable;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class SearchUserFragment extends ProjectBaseFragment implements Searchable {
    public static final String TAG = "com.quatenix.dormelix.Classes.search.user.SearchUserFragment";

    private String keyword;
    private ListRVHelper<UserInfoModel> mListRvHelper;
    private SearchUserInfoListAdapter mAdapter;
    private SearchUserDataSource mDataSource;

    /**
     * Stores the keyword both in the arguments and in the field, so it is available before and
     * after the fragment is recreated.
     */
    public static SearchUserFragment newInstance(String keyword) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        fragment.setKeyword(keyword);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.layout_multistateview_pulltorefresh;
    }

    @Override
    protected void pageReload() {
        search();
    }

    /**
     * Before threadDataInited has created the data source and helper, this only sets the page
     * status; the keyword is sent and the load happens only once both exist.
     */
    @Override
    public void search() {
        setPageStatus(3);
        if (mDataSource != null) {
            mDataSource.addRequestParams("keyword", keyword);
        }
        if (mListRvHelper != null && mAdapter != null) {
            // Old rows are cleared first so results from the previous keyword don't stay on screen
            // while the new load runs.
            if (mAdapter.getData().size() > 0) {
                mAdapter.setNewData(null);
            }
            mListRvHelper.load();
        }
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Keeps the arguments in sync so a later restore from the arguments picks up the newest
        // keyword rather than the first one.
        if (getArguments() != null) {
            getArguments().putString("keyword", keyword);
        }
    }

    @Override
    protected void threadDataInited() {
        if (getMultiStateView() != null) {
            getMultiStateView().j(R.layout.page_empty_view_search, 2);
            View emptyView = getMultiStateView().g(2);
            TextView textView = emptyView.findViewById(R.id.tv_empty_tips);
            textView.setText("你可以换个关键词或切换城市试试");
        }
        mAdapter = new SearchUserInfoListAdapter();
        mDataSource = new SearchUserDataSource();
        mListRvHelper = new ListRVHelper<>(this, mDataSource);
        mListRvHelper.setPageMultiStateView(this);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(getActivity(), 1);
        spacesItemDecoration.setDividerStyle(Color.parseColor("#F3F3F3"), 1, 16, 16);
        mListRvHelper.setRecyclerViewItemDecoration(spacesItemDecoration);
        mListRvHelper.build(rootView, mAdapter);
        mListRvHelper.getRefreshLayout().setBackgroundColor(Color.WHITE);
        mListRvHelper.getRecyclerView().setItemAnimator(null);

        // If the fragment was recreated, the field is null and the keyword comes back from the
        // arguments before the first search.
        if (keyword == null && getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
        pageReload();
    }
}
