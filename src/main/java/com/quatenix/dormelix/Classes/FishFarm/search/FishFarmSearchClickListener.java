/*
 * One click listener serves several buttons of FishFarmSearchActivity, and type picks the action.
 * Type 0 switches to mode 1, showing the action bar and hiding the delete icon. Type 1 switches to
 * mode 2 and reverses both. Type 2 sets mode 2, clears the stored search history and refreshes it.
 * Any other type closes the activity.
 */
package com.quatenix.dormelix.Classes.FishFarm.search;

import android.view.View;


import com.quatenix.dormelix.common.util.HistoryUtils;

import app.util2.ImageLoader;

public final class FishFarmSearchClickListener implements View.OnClickListener {
    public final FishFarmSearchActivity activity;
    public final int type;

    public FishFarmSearchClickListener(FishFarmSearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FishFarmSearchActivity searchActivity;
        switch (this.type) {
            case 0:
                searchActivity = activity;
                // The mode is set before the adapter is notified, so any rebind this triggers
                // already sees the new value.
                searchActivity.mode = 1;
                searchActivity.getBinding().ivDelete.setVisibility(View.GONE);
                searchActivity.getBinding().llActionLayout.setVisibility(View.VISIBLE);
                // Every row is rebound so the whole list reflects the new mode.
                ImageLoader.getBindingAdapter(searchActivity.getBinding().rv).notifyDataSetChanged();
                break;
            case 1:
                searchActivity = activity;
                searchActivity.mode = 2;
                searchActivity.getBinding().ivDelete.setVisibility(View.VISIBLE);
                searchActivity.getBinding().llActionLayout.setVisibility(View.GONE);
                ImageLoader.getBindingAdapter(searchActivity.getBinding().rv).notifyDataSetChanged();
                break;
            case 2:
                searchActivity = activity;
                searchActivity.mode = 2;
                // History is cleared under this key and then redrawn, so the list empties right
                // away.
                HistoryUtils.clearHistory("fishing_pond_search_history");
                searchActivity.refreshHistory();
                break;
            default:
                FishFarmSearchActivity activity0 = activity;
                int mDefaultType = FishFarmSearchActivity.DEFAULT_TYPE;
                activity0.finish();
        }
    }
}
