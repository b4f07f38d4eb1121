/*
 * Shows the users who liked a thread or article as a pull-to-refresh list. newInstance puts the
 * target id into the fragment arguments. threadDataInited later reads that id and builds a
 * PlazaLikesPtr around a DiaoYou1ListAdapter, then starts the first load. Reload and view teardown
 * act on that same PlazaLikesPtr.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.os.Bundle;
import android.view.View;

import com.quatenix.dormelix.Classes.discover.adapter.DiaoYou1ListAdapter;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class PlazaLikesFragment extends ProjectBaseFragment {
    public PlazaLikesPtr likesPtr;
    /**
     * Copied into the list controller when data is initialised, so setArticleMode must be called
     * before that to change which endpoint is used.
     */
    private boolean articleMode;

    public void setArticleMode(boolean articleMode) {
        this.articleMode = articleMode;
    }

    public static PlazaLikesFragment newInstance(String tid) {
        PlazaLikesFragment f = new PlazaLikesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.discover_fishing_recmmend;
    }

    @Override
    protected void initView() {
        super.initView();
        displayRightBtn1(View.GONE);
        setCustomTitle("点赞的钓友");
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();

        String tid = getArguments().getString("tid");

        DiaoYou1ListAdapter adapter = new DiaoYou1ListAdapter(getActivity());
        // The controller gets the fragment, mode and view before attach, so they are set before
        // attach runs.
        likesPtr = PlazaLikesPtr.setupRecyclerView();
        likesPtr.setFragment(this);
        likesPtr.setArticleMode(articleMode);
        likesPtr.setView(getView());
        likesPtr.attach((ParentActivity) getActivity(), adapter);

        likesPtr.setTargetId(tid);
        likesPtr.refresh();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // Relies on threadDataInited having already created likesPtr.
        likesPtr.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // likesPtr is still null if the view is torn down before data initialisation, hence the
        // check before cancelling its request.
        if (likesPtr != null)
            likesPtr.cancelRequest();
    }
}
