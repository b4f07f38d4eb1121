/*
 * Screen listing nearby anglers. After data init, it creates a NearAnglerAdapter and a
 * NearAnglersPtr, hands the controller this fragment's view and the fragment itself, attaches them
 * and loads the first page. pageReload refreshes the controller, and destroying the view cancels
 * any pending request.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import android.os.Bundle;
import android.view.View;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

public class NearAnglersFragment extends ProjectBaseFragment {

    NearAnglersPtr pullToRefresh;

    public static NearAnglersFragment newInstance() {
        return new NearAnglersFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.same_city_nearanglers;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setIsCloseActivity(false);
        MobclickAgent.onEvent(getBaseActivity(), "message_findnearbyfriend");
    }

    @Override
    protected void initView() {
        super.initView();

        setCustomTitle("附近钓友");
        displayRightBtn1(View.GONE);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();

        NearAnglerAdapter adapter = new NearAnglerAdapter(getBaseActivity());
        pullToRefresh = NearAnglersPtr.newInstance();
        pullToRefresh.setView(getView());
        pullToRefresh.setFragment(this);
        pullToRefresh.attach((ParentActivity) getActivity(), adapter);
        pageReload();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // Needs threadDataInited to have run first, since pullToRefresh is created there.
        pullToRefresh.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The null check covers a view that is destroyed before threadDataInited has created the
        // controller.
        if (pullToRefresh != null) {
            pullToRefresh.cancelRequest();
        }
    }

}
