/*
 * A fragment that shows one of two lists, either the user's own fish farms or the farms they
 * follow, chosen by a boolean kept in its arguments. newInstance stores the flag. threadDataInited
 * reads it back, builds only the matching adapter and list controller, and starts the first load.
 * onDestroyView cancels the pending request and pageReload refreshes whichever controller exists.
 */
package com.quatenix.dormelix.Classes.Mine.fishfarm.fragment;

import android.os.Bundle;

import com.quatenix.dormelix.Classes.Mine.fishfarm.adapter.AttentionFishFarmAdapter;
import com.quatenix.dormelix.Classes.Mine.fishfarm.adapter.MyFishFarmAdapter;
import com.quatenix.dormelix.Classes.Mine.fishfarm.pulltorefresh.MyAttenFishFarmListPtr;
import com.quatenix.dormelix.Classes.Mine.fishfarm.pulltorefresh.MyFishFarmListPtr;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class MyFishfarm extends ProjectBaseFragment {

    private MyFishFarmListPtr myFishFarmListPtr = null;
    private MyAttenFishFarmListPtr myAttenFishFarmListPtr = null;
    private static final String ARG_ATTENTION = "attention";
    /**
     * False, the default, selects the user's own farms; setAttention mirrors this into the
     * arguments Bundle.
     */
    boolean attention;

    public void setAttention(boolean attention) {
        this.attention = attention;
        // Without arguments only the field is set, and the value is lost if the fragment is
        // recreated.
        if (getArguments() != null) {
            getArguments().putBoolean(ARG_ATTENTION, attention);
        }
    }

    /**
     * attention must be non-null because it is unboxed when passed to setAttention. An empty
     * Bundle is attached first so that setAttention has somewhere to write.
     */
    public static MyFishfarm newInstance(Boolean attention){
        MyFishfarm myFishfarm = new MyFishfarm();
        myFishfarm.setArguments(new Bundle());
        myFishfarm.setAttention(attention);
        return myFishfarm;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        if (getArguments() != null) {
            // The field's current value is the default, so a Bundle without the key keeps whatever
            // setAttention last set.
            attention = getArguments().getBoolean(ARG_ATTENTION, attention);
        }
        if (attention) {
            AttentionFishFarmAdapter mainAdapter= new AttentionFishFarmAdapter(getBaseActivity());
            myAttenFishFarmListPtr = MyAttenFishFarmListPtr.setupRecyclerView();
            myAttenFishFarmListPtr.setFragment(MyFishfarm.this);
            myAttenFishFarmListPtr.attach(getBaseActivity(), mainAdapter);
            myAttenFishFarmListPtr.refresh();
        } else {
            MyFishFarmAdapter mainAdapter= new MyFishFarmAdapter(getBaseActivity());
            myFishFarmListPtr = MyFishFarmListPtr.setupRecyclerView();
            myFishFarmListPtr.setFragment(MyFishfarm.this);
            myFishFarmListPtr.attach(getBaseActivity(), mainAdapter);
            myFishFarmListPtr.refresh();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mine_fishfarm_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // threadDataInited creates just one of the two controllers, so these null checks select
        // the active one.
        if(myAttenFishFarmListPtr != null) {
            myAttenFishFarmListPtr.cancelRequest();
        }

        if(myFishFarmListPtr != null) {
            myFishFarmListPtr.cancelRequest();
        }
    }

    @Override
    public void pageReload() {
        super.pageReload();
        if(myAttenFishFarmListPtr != null) {
            myAttenFishFarmListPtr.refresh();
        }
        if(myFishFarmListPtr != null) {
            myFishFarmListPtr.refresh();
        }
    }
}
