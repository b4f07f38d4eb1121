/*
 * Query drop-down that switches the shop screen between a map and a list. After data init it adds
 * one checkable text row per option to contentLayout. Picking a row checks only that row, relabels
 * the trigger button, and runs transactions that swap IxraRioFragment.listFragment with a new map
 * fragment or back again. It then asks the host fragment to close the panel. It also subscribes to
 * EventBackList from the map's back button to restore the list and the bottom bar. Each path finds
 * the map fragment through IxraRioMapFragment.TAG in the fragment manager.
 */
package com.quatenix.dormelix.Classes.ixrario.main.query;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.common.customview.ListViewItemText;
import com.quatenix.common.util.DLog;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmListFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query.ParentQueryFragment;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.Classes.ixrario.main.IxraRioFragment;
import com.quatenix.dormelix.Classes.ixrario.main.map.IxraRioMapFragment;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class ShopQueryFilter extends ParentQueryFragment {

    public static String tag = ShopQueryFilter.class.getName();
    private LinearLayout contentLayout;
    /**
     * The row that is checked now; it stays null until the first choice, so the first click has
     * nothing to uncheck.
     */
    private ListViewItemText selectedItem;

    public static ShopQueryFilter newInstance() {
        ShopQueryFilter fragment = new ShopQueryFilter();
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarmlist_query_lasted_near;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Taps on the panel's root go to onClick, which passes them on to triggerView.
        root.setOnClickListener(this);

        // threadDataInited adds its rows to this layout, so it must be set first.
        contentLayout = (LinearLayout) root.findViewById(R.id.lasted_near_content);

        return root;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();

        LayoutInflater inflater = (LayoutInflater) ProjectApplication.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Two options; the first label also selects the map branch in the click handler by string
        // equality.
        String strs[] = new String[]{"地图", "列表"};
        for (final String item : strs) {
            final ListViewItemText itemText = (ListViewItemText) inflater.inflate(R.layout.farmlist_query_text, null);
            itemText.setItemStr(item);
            itemText.setTextOnClickInterface(new ListViewItemText.TextOnClickInterface() {
                @Override
                public void onClick(View view) {
                    DLog.debug("queryNearby", itemText.toString());
                    // Unchecks the earlier choice so at most one row is checked.
                    if (selectedItem != null) {
                        selectedItem.setChked(false);
                    }
                    itemText.setChked(true);
                    selectedItem = itemText;
                    ((ImageViewButton) triggerView).setText(item);
                    ((ImageViewButton) triggerView).setSelected(false);

                    if ("地图".equals(item)) {
                        Fragment mapFragment = getSupportFragmentManager().findFragmentByTag(IxraRioMapFragment.TAG);
                        // Converts the list adapter's current data at click time, so the map shows
                        // the items loaded so far.
                        List mapModels = toShopMapModels(shopListFragment.getAdapter().getData());
                        // The first time, the map is added. Later, the old map is removed and a
                        // new one is added, so the map always gets the current models.
                        if (mapFragment == null) {
                            IxraRioMapFragment fragment = IxraRioMapFragment.newInstance();
                            fragment.setIsShowHeader(false);
                            fragment.setModelList(mapModels);
                            // commitAllowingStateLoss lets the transaction run after state has
                            // been saved, without throwing, but the change may be lost if the
                            // activity is restored.
                            beginTransaction().add(R.id.ffl_content, fragment, IxraRioMapFragment.TAG).hide(IxraRioFragment.listFragment).show(fragment).commitAllowingStateLoss();
                        } else {
                            IxraRioMapFragment fragment = IxraRioMapFragment.newInstance();
                            fragment.setIsShowHeader(false);
                            fragment.setModelList(mapModels);
                            beginTransaction().remove(mapFragment).hide(IxraRioFragment.listFragment).add(R.id.ffl_content, fragment, IxraRioMapFragment.TAG).show(fragment).commitAllowingStateLoss();
                        }
                    } else {
                        Fragment mapFragment = getSupportFragmentManager().findFragmentByTag(IxraRioMapFragment.TAG);
                        // With no map fragment added yet, the list is already showing and nothing
                        // needs to change.
                        if (mapFragment != null) {
                            if (!mapFragment.isHidden()) {
                                beginTransaction().hide(mapFragment).show(IxraRioFragment.listFragment).commitAllowingStateLoss();
                            }
                        }
                    }

                    // Closes the query panel after either choice, when the host fragment under
                    // IxraRioFragment.TAG is present.
                    FishFarmListFragment.HideQueryFragmentInterface hide = (FishFarmListFragment.HideQueryFragmentInterface) getSupportFragmentManager().findFragmentByTag(IxraRioFragment.TAG);
                    // Null when no fragment is registered under IxraRioFragment.TAG, in which case
                    // the panel is left open.
                    if (hide != null) {
                        hide.hideQuery();
                    }
                }
            });
            contentLayout.addView(itemText);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Passes the tap on to triggerView, if one is set.
        if (triggerView != null) {
            triggerView.performClick();
        }
    }
    @Subscribe
    public void onEventBackList(EventBackList event) {
        // Same switch back as choosing the list option: hide the map only if it is visible.
        Fragment mapFragment = getSupportFragmentManager().findFragmentByTag(IxraRioMapFragment.TAG);
        if (mapFragment != null) {
            if (!mapFragment.isHidden()) {
                beginTransaction().hide(mapFragment).show(IxraRioFragment.listFragment).commitAllowingStateLoss();
            }
        }
        // Shows the bottom bar again through MainFragment's BottomEvent.
        MainFragment.BottomEvent bottomEvent = new MainFragment.BottomEvent();
        bottomEvent.visible = true;
        EventBus.getDefault().post(bottomEvent);
        ((ImageViewButton) triggerView).setSelected(false);
    }


    /**
     * A marker event with no fields; its type alone sends posts to onEventBackList.
     */
    public static class EventBackList {
    }
}
