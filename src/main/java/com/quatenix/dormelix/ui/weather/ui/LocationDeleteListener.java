/*
 * Builds the swipe menu for LocationManageActivity's location list and carries out deletions from
 * it. onCreateMenu gives each row one red delete item. onItemClick closes the menu, refuses
 * protected rows with a toast, and otherwise removes the row from the activity's locations, the
 * adapter's items and the view, then saves the list. Which rows are protected depends on
 * isCityMode. Outside city mode, only the saved selected location, matched by name, is kept. In
 * city mode, both the current location and the saved selected location, matched by code, are kept.
 */
package com.quatenix.dormelix.ui.weather.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.quatenix.dormelix.ui.weather.model.LocationModel;

import location.LocationStore;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import utils.AppUtils;
import utils.GsonUtils;
import utils.PrefsHelper;
import utils.ToastUtils;

public final class LocationDeleteListener implements SwipeMenuCreator, SwipeMenuItemClickListener {
    public final LocationManageActivity activity;

    public LocationDeleteListener(LocationManageActivity locationManageActivity) {
        this.activity = locationManageActivity;
    }

    // Each row gets one delete button in its right-hand menu.
    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // The item is 70 dp wide and as tall as the row.
        swipeRightMenu.addMenuItem(new SwipeMenuItem(activity).setBackgroundColor(Color.parseColor("#FF4D4F"))
                .setText("删除").setTextColor(Color.WHITE).setWidth(AppUtils.dp2px(70f)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onItemClick(SwipeMenuBridge swipeMenuHolder) {
        int k = LocationManageActivity.DEFAULT_CODE;
        // The menu is closed first, so it also closes when the delete is refused.
        swipeMenuHolder.closeMenu();
        int i10 = swipeMenuHolder.getAdapterPosition();
        LocationStore.getInstance().getClass();
        LocationModel locationModelS = LocationStore.getCurrentLocation();
        LocationStore.getInstance().getClass();
        String strB = PrefsHelper.getInstance("LocationFile").getString("LOCATION");
        // The selected location is read as JSON from the "LOCATION" key of the "LocationFile"
        // preferences; when nothing is stored, an empty LocationModel is compared instead.
        LocationModel locationModel = TextUtils.isEmpty(strB) ? new LocationModel() : GsonUtils.fromJson(LocationModel.class, strB);
        LocationManageActivity locationManageActivity = this.activity;
        if (!locationManageActivity.isCityMode) {
            // Because the match is by name, any row with the same name as the selected location is
            // also protected.
            if (TextUtils.equals(locationModel.getName(), locationManageActivity.locations.get(i10).getName())) {
                ToastUtils.show("已选择地址不能删除");
                return;
            }
            // locations and the adapter's items are removed at the same index, so the two lists
            // must stay aligned.
            locationManageActivity.locations.remove(i10);
            locationManageActivity.getAdapter().items.remove(i10);
            locationManageActivity.getAdapter().notifyItemRemoved(i10);
            locationManageActivity.getAdapter().notifyDataSetChanged();
            locationManageActivity.saveLocations();
            return;
        }
        // The current location from LocationStore is checked before the saved selection, and both
        // are compared by code.
        if (TextUtils.equals(locationModelS.getCode(), locationManageActivity.locations.get(i10).getCode())) {
            ToastUtils.show("当前位置不能删除");
            return;
        }
        if (TextUtils.equals(locationModel.getCode(), locationManageActivity.locations.get(i10).getCode())) {
            ToastUtils.show("已选择地址不能删除");
            return;
        }
        locationManageActivity.locations.remove(i10);
        locationManageActivity.getAdapter().items.remove(i10);
        locationManageActivity.getAdapter().notifyItemRemoved(i10);
        locationManageActivity.getAdapter().notifyDataSetChanged();
        locationManageActivity.saveLocations();
    }
}
