/*
 * Shows one paged recommendation list whose category comes from the "type" string stored in the
 * fragment arguments. Create it through newInstance, because threadDataInited reads that argument
 * back. The type picks the row adapter, then a DiaoYouListPtr is given this fragment, the type and
 * the adapter, attached to the host activity and refreshed. A page reload refreshes the same list,
 * and its request is cancelled when the view is torn down.
 */
package com.quatenix.dormelix.Classes.discover.recfriend;

import android.os.Bundle;
import android.view.View;

import com.quatenix.dormelix.Classes.discover.adapter.DiaoYou1ListAdapter;
import com.quatenix.dormelix.Classes.discover.adapter.DiaoYou2ListAdapter;
import com.quatenix.dormelix.Classes.discover.ptr.DiaoYouListPtr;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

/**
 * <p>
 *     说明： 钓友页面
 * </p>
 */
public class DiaoYouFragment extends ProjectBaseFragment {


    public static final String TAG = DiaoYouFragment.class.getName();
    private DiaoYouListPtr listPtr;

    //按推荐类型创建页面
    public static DiaoYouFragment newInstance(String type) {
        DiaoYouFragment fragment = new DiaoYouFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.discover_fishing_recmmend;
    }

    @Override
    protected void initView() {
        super.initView();
        displayHeader(View.GONE);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        String type = getArguments().getString("type");
        CommonBGARvAdapter adapter;
        // Types "1" and "4" get DiaoYou2ListAdapter; every other value, such as "2" or "3", gets
        // DiaoYou1ListAdapter.
        if(type.equals("1") || type.equals("4")){
            adapter = new DiaoYou2ListAdapter(getActivity());
        }else{
            adapter = new DiaoYou1ListAdapter(getActivity());
        }

        listPtr = DiaoYouListPtr.setupRecyclerView();
        listPtr.setFragment(this);
        listPtr.setType(type);
        // The cast requires the host activity to be a ParentActivity.
        listPtr.attach((ParentActivity) getActivity(),adapter);
        listPtr.refresh();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        listPtr.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        listPtr.cancelRequest();
    }
}
