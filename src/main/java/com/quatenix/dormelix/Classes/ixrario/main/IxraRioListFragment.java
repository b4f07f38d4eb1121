/*
 * Shop list fragment. On data init it builds an IxraRioAdapter and an IxraRioListPTR tied to this
 * view, then loads. Each loadShops call shows a loading state, copies the query fields into the
 * PTR and refreshes it, so IxraRioFragment sets those fields before loading. Each load also asks
 * the hide listener to close any query panel and briefly shows the located address. The floating
 * button opens the add-shop screen once the user is logged in.
 */
package com.quatenix.dormelix.Classes.ixrario.main;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmListFragment;
import com.quatenix.dormelix.Classes.ixrario.add.IxraRioAddFragment;
import com.quatenix.dormelix.Classes.ixrario.main.adapter.IxraRioAdapter;
import com.quatenix.dormelix.Classes.ixrario.main.fabagent.FabScrollAgent;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * One page of the shop list. Query parameters are set through setters and pushed into
 * IxraRioListPTR on every loadShops call.
 */
public class IxraRioListFragment extends ProjectBaseFragment {
    public static final String TAG = IxraRioListFragment.class.getName();
    @BindView(R.id.location_textview)
    TextView locationTextview;
    /**
     * Passed to the PTR as its page index on each load; the default is 0.
     */
    protected int type = 0;
    private IxraRioAdapter adapter;
    /**
     * Stays null until threadDataInited runs with a content view. loadShops uses it without a null
     * check, so loadShops must come after that setup.
     */
    private IxraRioListPTR shopPtr = null;
    private String location;
    private String rangeType;
    private String rangeValue;
    private String keyword;
    private String orderType;
    /**
     * Set only by IxraRioFragment.showListFragment on a new list; loadShops calls it to close any
     * open query panel.
     */
    private FishFarmListFragment.HideQueryFragmentInterface hideListener;

    public IxraRioAdapter getAdapter() {
        return this.adapter;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }

    public void setRangeValue(String rangeValue) {
        this.rangeValue = rangeValue;
    }

    public void setKeyword(String originKeyword) {
        this.keyword = originKeyword;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHideListener(FishFarmListFragment.HideQueryFragmentInterface mHideListener) {
        this.hideListener = mHideListener;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.ixrario_list_layout;
    }

    @Override
    protected void threadDataInited() {
        // Without a content view, nothing is built and shopPtr stays null.
        if (getContentView() != null) {
            adapter = new IxraRioAdapter(getBaseActivity());
            shopPtr = IxraRioListPTR.setupRecyclerView();
            shopPtr.setFragment(this);
            shopPtr.setView(getView());
            shopPtr.attach(getBaseActivity(), adapter);
            loadShops();
            FabScrollAgent.create(getContentView()).show();
        }
    }

    public void loadShops() {
        // Each load first shows the loading state and resets the models. It then copies every
        // query field, including null ones, before calling refresh, so a cleared field also
        // reaches the request build in IxraRioListPTR.refresh.
        setPageStatus(MultiStateView.ViewState.LOADING);
        shopPtr.setModels(null);
        shopPtr.setLocation(location);
        shopPtr.setOrderType(orderType);
        shopPtr.setRangeType(rangeType);
        shopPtr.setRangeValue(rangeValue);
        // The type field is used as the page index.
        shopPtr.setPageIndex(type);
        shopPtr.setKeyword(keyword);
        shopPtr.refresh();
        // Null when this list was not added by IxraRioFragment's new-instance branch; in that
        // case, no query panel is closed.
        if (hideListener != null) {
            hideListener.hideQuery();
        }
        showLocationHint();
    }

    @Override
    protected void pageReload() {
        loadShops();
    }

    private void showLocationHint() {
        // If there is no location fix, no hint is shown. Otherwise the address stays fully visible
        // for 5000 ms, then fades from alpha 1 to 0 over 1000 ms. fillAfter keeps it transparent,
        // although its visibility stays VISIBLE.
        if (ProjectConst.getBdLocation() != null) {
            if (locationTextview != null) {
                String displayHint = ProjectConst.getBdLocation().getAddrStr();
                locationTextview.setVisibility(View.VISIBLE);
                locationTextview.setText(displayHint);
                baseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation at = new AlphaAnimation(1.0f, 0);
                        at.setDuration(1 * 1000);
                        at.setFillAfter(true);
                        // Checked again because the view may be unbound during the 5-second delay.
                        if (locationTextview != null) {
                            locationTextview.startAnimation(at);
                        }
                    }
                }, 5 * 1000);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any request still in flight when the view goes. shopPtr is null if setup never
        // ran.
        if (shopPtr != null) {
            shopPtr.cancelRequest();
        }
    }

    @OnClick(R.id.fab)
    public void onClickFab(View v) {
        // If requireLogin returns false, nothing happens. Otherwise an analytics event is logged
        // and IxraRioAddFragment opens.
        if (!CommTool.requireLogin(getBaseActivity())) {
            return;
        }
        MobclickAgent.onEvent(getActivity(), "fish_add_shopInToolStore");
        this.BaseOpen(true, IxraRioAddFragment.className, this, IxraRioAddFragment.newInstance());
    }

}
