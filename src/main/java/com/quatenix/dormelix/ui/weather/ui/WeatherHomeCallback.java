/*
 * Handles three WeatherHome2Fragment events: a result from a launched activity, list item clicks
 * and pull-to-refresh. An OK result that carries a LocationModel under "data" sets the fragment's
 * coordinates, city name and code, then reloads the weather. A refresh reloads only when more than
 * the configured gap has passed since lastUpdateTime. Otherwise it records the time in AppCache
 * under a key chosen by the host activity, stops the spinner and shows the "just updated" tip.
 */
package com.quatenix.dormelix.ui.weather.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;


import cache.AppCache;

import com.quatenix.dormelix.common.conf.WeatherConfig;
import com.quatenix.dormelix.ui.weather.model.LocationModel;

import java.io.Serializable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import weather3.WeatherCallbackHelper;

public final class WeatherHomeCallback implements ActivityResultCallback, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    public final WeatherHome2Fragment fragment;

    public WeatherHomeCallback(WeatherHome2Fragment weatherHome2Fragment) {
        this.fragment = weatherHome2Fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; cancelled and other results are ignored.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            Serializable serializableExtra = data != null ? data.getSerializableExtra("data") : null;
            // A missing extra or one of another type becomes null, which leaves the fragment
            // unchanged.
            LocationModel locationModel = serializableExtra instanceof LocationModel ? (LocationModel) serializableExtra : null;
            if (locationModel != null) {
                this.fragment.lonLat = locationModel.getLocation();
                this.fragment.cityName = locationModel.getName();
                this.fragment.cityCode = locationModel.getCode();
                this.fragment.loadWeather();
            }
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter j_2Var, View view, int position) {
        // Item clicks need no handling here
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        WeatherHome2Fragment weatherHome2Fragment = this.fragment;
        // Reload only when the configured gap has passed since the last refresh
        if (jCurrentTimeMillis - weatherHome2Fragment.lastUpdateTime > WeatherConfig.getFreshTimeGap() * 1000) {
            // The gap is taken in seconds and multiplied by 1000 to compare with milliseconds;
            // e.g. a gap of 60 reloads only after more than 60000 ms. lastUpdateTime is updated
            // only on this path.
            this.fragment.loadWeather();
            this.fragment.lastUpdateTime = jCurrentTimeMillis;
            return;
        }
        WeatherCallbackHelper.getInstance().getClass();
        FragmentActivity activity = weatherHome2Fragment.getActivity();
        // The key ends in _1 when the host is WeatherHomeActivity and _2 otherwise, and it stores
        // the time of this skipped refresh.
        AppCache.store.putLong(activity instanceof WeatherHomeActivity ? "weather_refresh_time_1" : "weather_refresh_time_2", System.currentTimeMillis());
        this.fragment.binding.swipeRefreshLayout.setRefreshing(false);
        // The tip is shown although no reload took place.
        this.fragment.binding.updateTipTv.setText("刚刚更新");
    }
}
