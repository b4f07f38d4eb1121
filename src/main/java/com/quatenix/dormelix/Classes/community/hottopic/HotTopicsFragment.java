/*
 * Shows a paged, pull-to-refresh list of community feed items fetched from the topic list
 * endpoint, optionally under a custom title. initView sets the title from the fragment arguments.
 * threadDataInited builds the list helper from a data source, divider decoration and multi-type
 * adapter, then calls pageReload for the first load. Later reloads reuse the same helper.
 */
package com.quatenix.dormelix.Classes.community.hottopic;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.rv.decoration.SpacesItemDecoration;
import com.quatenix.dormelix.Classes.community.activities.FeedListDataSource;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class HotTopicsFragment extends ProjectBaseFragment {

    public static final String TAG = "HotTopicsFragment";

    /**
     * Null until threadDataInited runs, so pageReload loads nothing before then.
     */
    private ListRVHelper2<Feed> mListRvHelper;

    public static HotTopicsFragment newInstance(String title) {
        HotTopicsFragment fragment = new HotTopicsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, initView sets no custom title.
     */
    public static HotTopicsFragment newInstance() {
        return new HotTopicsFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.layout_multistateview_pulltorefresh_with_titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            setCustomTitle(getArguments().getString("title"));
        }

    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // If called before threadDataInited, only the base class reload runs.
        if (mListRvHelper != null)
            mListRvHelper.load();
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();


        FeedListDataSource activitiesRequest = new FeedListDataSource("/app/community/topicList");
        mListRvHelper = new ListRVHelper2<>(this, activitiesRequest);
        mListRvHelper.setPageMultiStateView(this);

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(requireActivity());
        int decorationColor = Color.parseColor("#EEEEEE");
        spacesItemDecoration.setParam(decorationColor, 1,  16,  16);
        mListRvHelper.setRecyclerViewItemDecoration(spacesItemDecoration);


        // One pool instance is given to both the adapter and the RecyclerView.
        RecyclerView.RecycledViewPool shareViewPool = new RecyclerView.RecycledViewPool();

        FeedMultiTypeAdapter adapter = new FeedMultiTypeAdapter(shareViewPool, false);
        mListRvHelper.build(rootView, adapter);


        // Only available after build, which creates the list view inside rootView.
        RecyclerView rv = mListRvHelper.getRecyclerView();
        rv.setRecycledViewPool(shareViewPool);

        // Starts the first load now that the helper exists.
        pageReload();

    }
}
