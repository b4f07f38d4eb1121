/*
 * Shows the fish-farm list through a pull-to-refresh helper, FishFarmListPTR, and reacts to city
 * changes broadcast by SwitchCityFragment. threadDataInited registers the receiver on the
 * application context, builds the adapter, attaches ptr and runs the first loadList. onDestroyView
 * unregisters the receiver and cancels ptr's request. The public setters only store query values,
 * which take effect on the next loadList or pageReload. A city broadcast bypasses those values and
 * sets range and location on ptr directly.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd.FishFarmAddFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.adapter.FishFarmAdapter;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.ptr.FishFarmListPTR;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityFragment;
import com.quatenix.dormelix.Classes.ixrario.main.fabagent.FabScrollAgent;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

public class FishFarmListFragment extends ProjectBaseFragment {

    public static String TAG = FishFarmListFragment.class.getName();
    private FishFarmAdapter adapter;
    /**
     * Null until threadDataInited runs, so loadList does nothing before then.
     */
    private FishFarmListPTR ptr = null;
    //查询参数
    private String orderType;
    private String filtType;
    private String filtValue;
    private String rangeType;
    private String cityName;
    private String cityCode;
    private String rangeValue;
    private int pageIndex;
    private HideQueryFragmentInterface hideQueryListener;
    @BindView(R.id.location_textview)
    TextView locationTextview;

    public void setFiltValue(String filtValue) {
        this.filtValue = filtValue;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setRangeValue(String rangeValue) {
        this.rangeValue = rangeValue;
    }

    public void setFiltType(String filtType) {
        this.filtType = filtType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setHideQueryListener(HideQueryFragmentInterface hideQueryFragmentInterface) {
        this.hideQueryListener = hideQueryFragmentInterface;
    }

    public FishFarmAdapter getAdapter() {
        return adapter;
    }

    public FishFarmListFragment() {
    }

    public static FishFarmListFragment newInstance() {
        FishFarmListFragment fragment = new FishFarmListFragment();
        return fragment;
    }

    /**
     * Registered on the application context, so it keeps receiving until onDestroyView unregisters
     * it.
     */
    private SwitchCityCodeReceiver cityReceiver = new SwitchCityCodeReceiver();

    @Override
    protected void threadDataInited() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SwitchCityFragment.cityChangeAction);
        displayRightBtn1(0);
        try {
            ProjectApplication.mContext.registerReceiver(cityReceiver, filter);
        } catch (Exception e) {
            DLog.logException(TAG, e);
        }
        adapter = new FishFarmAdapter(getBaseActivity());

        ptr = FishFarmListPTR.setupRecyclerView();

        ptr.setFragment(this);
        ptr.attach(getBaseActivity(), adapter);
        loadList();

        FabScrollAgent.create(getContentView()).show();
    }

    /**
     * Shows the loading state, clears ptr's models and copies the stored query values onto ptr,
     * then refreshes. After that it calls hideQuery on the listener, if one is set, and shows the
     * location hint.
     */
    public void loadList() {
        if (ptr != null) {
            setPageStatus(MultiStateView.ViewState.LOADING);
            ptr.setModels(null);
            ptr.setOrderType(filtType);
            ptr.setRangeType(cityCode);
            ptr.setRangeValue(cityName);
            ptr.setPageIndex(pageIndex);
            ptr.setKeyword(filtValue);
            ptr.setFilterType(rangeType);
            ptr.setFilterValue(rangeValue);
            ptr.refresh();
            if (hideQueryListener != null) {
                hideQueryListener.hideQuery();
            }
            showLocationHint();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Does nothing without a location fix. Otherwise it shows the address, and 5000 ms later runs
     * a 1000 ms fade from alpha 1 to 0; fill-after keeps the view invisible. The view is checked
     * again inside the runnable because unbind sets it to null.
     */
    private void showLocationHint() {
        if (ProjectConst.getBdLocation() != null) {
            String hint = ProjectConst.getBdLocation().getAddrStr();
            if (locationTextview != null) {
                locationTextview.setText(hint);
            }

            baseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation animation = new AlphaAnimation(1, 0);
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    if (locationTextview != null) {
                        locationTextview.startAnimation(animation);
                    }
                }
            }, 5000);
        }
    }


    private class SwitchCityCodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored when getSupportFragmentManager returns null.
            if (getSupportFragmentManager() != null) {
                String cityCode = intent.getStringExtra(SwitchCityFragment.cityChangeRangeType);
                String cityName = intent.getStringExtra(SwitchCityFragment.cityChangeRangeValue);
                String location = intent.getStringExtra(SwitchCityFragment.cityChangeLocation);
                String shortName = intent.getStringExtra(SwitchCityFragment.cityChangeShortName);
                adapter.clear();
                ptr.setRangeType(cityCode);
                ptr.setRangeValue(cityName);
                // With a location extra, cityLocation is used when shortName equals
                // ProjectConst.cityName, and selectedCityLocation otherwise. Without the extra,
                // cityLocation is used. For example, a shortName matching cityName gives
                // cityLocation.
                if (location != null) {
                    if (ProjectConst.cityName != null && ProjectConst.cityName.equals(shortName)) {
                        ptr.setLocation(ProjectConst.cityLocation);
                    } else {
                        ptr.setLocation(ProjectConst.selectedCityLocation);
                    }
                } else {
                    ptr.setLocation(ProjectConst.cityLocation);
                }
                ptr.refresh();
                // Looked up by tag; when absent, only the label update is skipped.
                FishFarmFragment fishFarmFragment=(FishFarmFragment) getSupportFragmentManager().findFragmentByTag(FishFarmFragment.fragmentTag);
                if (fishFarmFragment != null) {
                    fishFarmFragment.getItb1().setText("附近");
                }
                SharePreferenceUtils.putBoolean2("isChangeCity", false);
            }
        }
    }

    public interface HideQueryFragmentInterface {
        void hideQuery();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarmlist_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregistering a receiver that isn't registered throws, so the call is wrapped; any
            // pending ptr request is cancelled afterwards.
            ProjectApplication.mContext.unregisterReceiver(cityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ptr != null) {
            ptr.cancelRequest();
        }
    }

    /**
     * 重新加载数据
     */
    @Override
    public void pageReload() {
        loadList();
    }

    /**
     * Returns before the analytics event when CommTool.requireLogin returns false, so such taps
     * neither count nor open the add screen.
     */
    @OnClick
    public void onClickFab(View view) {
        //需要检测是否已登录
        if (!CommTool.requireLogin(getBaseActivity())) {
            return;
        }
        MobclickAgent.onEvent(getActivity(), "fish_add_pointerInFishFarm");
        BaseOpen(true, FishFarmAddFragment.TAG, this, FishFarmAddFragment.newInstance());
    }
}
