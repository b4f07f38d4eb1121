/*
 * Hosts the local (same city) tab. Once data init runs, it builds a SameCityAdapter and a
 * SameCityPtr, attaches them to the activity and loads the list. A receiver registered on the
 * application context reloads the list on the city-change action and is unregistered when the view
 * is destroyed. lastRefreshTime stamps each load so that refreshIfStale only starts a refresh
 * after the interval has passed.
 */
package com.quatenix.dormelix.Classes.samecity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityFragment;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 本地fragment
 */
public class SameCityFragment extends ProjectBaseFragment {

    public static final String TAG = SameCityFragment.class.getName();
    BroadcastReceiver cityChangeReceiver; //城市切换广播接收
    SameCityPtr pullToRefresh;

    /**
     * Staleness interval in seconds; refreshIfStale may replace it with the server-configured
     * value.
     */
    public int refreshIntervalSeconds = 600; //10分钟
    /**
     * Epoch milliseconds of the latest load; 0 means the first check finds the data stale.
     */
    public long lastRefreshTime = 0;

    public static SameCityFragment newInstance() {
        SameCityFragment fragment = new SameCityFragment();
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_same_city;
    }

    @Override
    protected void initView() {
        super.initView();
        MobclickAgent.onEvent(getActivity(), "fish_samecity");
        setCustomTitle("本地");
        displayBackBtn(View.GONE);
        displayRightBtn1(View.GONE);

        //城市更改广播
        cityChangeReceiver = new ChangeCityReceiver();
        IntentFilter localChangeIntentFilter = new IntentFilter();
        localChangeIntentFilter.addAction(SwitchCityFragment.cityChangeAction);
        // Registered on the application context, so onDestroyViewLazy unregisters it through that
        // same context.
        ProjectApplication.mContext.registerReceiver(cityChangeReceiver, localChangeIntentFilter);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        SameCityAdapter adapter = new SameCityAdapter(getBaseActivity());
        pullToRefresh = SameCityPtr.newInstance();
        pullToRefresh.setFragment(this);
        pullToRefresh.attach((ParentActivity) getActivity(), adapter);
        pageReload();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        // Stamping the time here means city-change reloads also reset the staleness clock.
        this.lastRefreshTime = System.currentTimeMillis();
        pullToRefresh.refresh();
    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        pullToRefresh.cancelRequest();
        ProjectApplication.mContext.unregisterReceiver(cityChangeReceiver);
    }

    @Override
    public void backClick() {
        // Back does not pop this tab; it asks the main fragment, if one is found, to show its main
        // tab.
        MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.fragmentTag);
        if (mainFragment != null) {
            mainFragment.showMainTab();
        }
    }

    private class ChangeCityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SwitchCityFragment.cityChangeAction)) {
                pageReload();
            }
        }
    }

    /**
     * 如果之前加载数据已经超过refreshIntervalSeconds，则刷新数据
     */
    public void refreshIfStale() {
        // A non-zero tongcheng value overrides the 600-second default; a null flush_time or a zero
        // value keeps the current interval.
        if (null != ProjectConst.dataConfig.flush_time && ProjectConst.dataConfig.flush_time.tongcheng != 0) {
            this.refreshIntervalSeconds = ProjectConst.dataConfig.flush_time.tongcheng;
        }

        // Example: with 600 seconds, a check made 601000 ms after the last load begins refreshing
        // and restamps the time.
        if (System.currentTimeMillis() - lastRefreshTime > refreshIntervalSeconds * 1000 && pullToRefresh != null) {
            lastRefreshTime = System.currentTimeMillis();
            pullToRefresh.getRefreshLayout().beginRefreshing();
        }
    }

}
