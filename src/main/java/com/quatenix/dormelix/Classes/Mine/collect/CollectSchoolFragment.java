/*
 * Shows one favorites tab, for either skills or videos. The type argument read in onCreate chooses
 * the endpoint and the JSON key. threadDataInited hands both to a new CollectSchoolPtr before
 * attaching it with a CollectSchoolAdapter and loading the first page. pageReload refreshes the
 * same list, and destroying the lazy view cancels its request.
 */
package com.quatenix.dormelix.Classes.Mine.collect;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.BaseFragment;

/**
 * 我的收藏：钓鱼学校
 */

public class CollectSchoolFragment extends BaseFragment {

    private String apiPath = "user/favoriteSkills";
    private String apiKey = "skills";
    CollectSchoolPtr ptr;

    public static CollectSchoolFragment newInstance(int type) {
        CollectSchoolFragment fragment = new CollectSchoolFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only type 2 switches to videos. A missing argument bundle, a missing type (default 1) or
        // any other value keeps the skills endpoint and the skills key.
        if (getArguments() != null && getArguments().getInt("type", 1) == 2) {
            apiPath = "user/favoriteVideos";
            apiKey = "videos";
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.review_new_list_fragment;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        CollectSchoolAdapter pageAdapter = new CollectSchoolAdapter(getActivity());
        ptr = ptr.setupRecyclerView();
        ptr.setUrl(apiPath);
        ptr.setDataKey(apiKey);
        ptr.setView(getView());
        ptr.setFragment(this);
        ptr.attach((ParentActivity) getActivity(), pageAdapter);
        ptr.refresh();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        ptr.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        ptr.cancelRequest();
    }

}
