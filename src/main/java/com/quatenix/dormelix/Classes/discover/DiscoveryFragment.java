/*
 * Shows the discover tab as a pull-to-refresh list. Once thread data is ready it hides the back
 * and right buttons, sets the title and attaches a DiscoverAdapter through a DiscoverListPtr, then
 * loads the first page. pageReload stamps lastRefreshTime before asking the list to refresh.
 * refreshIfStale compares that stamp with a configurable interval, so a new pull starts only when
 * the data has aged. The list request is cancelled when the view is destroyed.
 */
package com.quatenix.dormelix.Classes.discover;

import android.view.View;

import com.quatenix.dormelix.Classes.discover.adapter.DiscoverAdapter;
import com.quatenix.dormelix.Classes.discover.ptr.DiscoverListPtr;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class DiscoveryFragment extends ProjectBaseFragment {
    public static final String TAG = DiscoveryFragment.class.getName();
    /**
     * Stays null until threadDataInited runs, which is why refreshIfStale checks it before use.
     */
    DiscoverListPtr listPtr = null;
    /**
     * Each refreshIfStale call replaces this with the configured value when that value is
     * non-zero.
     */
    public int flushIntervalSeconds = 600;//默认是每10分钟刷新一次
    public long lastRefreshTime = 0;//上次刷新时间

    @Override
    protected int getContentLayout() {
        return R.layout.discover_layout;
    }


    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();

        return fragment;
    }


    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        displayBackBtn(View.GONE);
        setCustomTitle("发现");
        displayRightBtn1(View.GONE);
        DiscoverAdapter adapter = new DiscoverAdapter(mApp);
        adapter.setFragment(this);
        listPtr = DiscoverListPtr.setupRecyclerView();
        // Both the adapter and the list hold this fragment, so setFragment must happen before
        // attach and the first refresh.
        listPtr.setFragment(this);
        listPtr.attach(getBaseActivity(), adapter);
        pageReload();
    }

    /**
     * 重新加载
     */
    @Override
    protected void pageReload() {
        super.pageReload();
        // Stamping the time before refreshing means a stale check right after a reload finds the
        // data fresh.
        lastRefreshTime = System.currentTimeMillis();
        listPtr.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        listPtr.cancelRequest();
    }


    /**
     * 如果需要，则刷新数据
     */
    public void refreshIfStale() {
        // Only a non-null flush_time with a non-zero faxian changes the interval; otherwise the
        // previous value stays, 600 by default.
        if (ProjectConst.dataConfig.flush_time != null) {
            if (ProjectConst.dataConfig.flush_time.faxian != 0) {
                flushIntervalSeconds = ProjectConst.dataConfig.flush_time.faxian;
            }
        }

        // Elapsed milliseconds are compared with seconds times 1000; with 600 seconds a refresh
        // fires once more than 600000 ms have passed.
        if (System.currentTimeMillis() - lastRefreshTime > flushIntervalSeconds * 1000) {
            if (listPtr != null) {
                // The time is updated before the refresh starts, so a second call right away does
                // not start another refresh.
                lastRefreshTime = System.currentTimeMillis();
                listPtr.getRefreshLayout().beginRefreshing();
            }
        }
    }

}
