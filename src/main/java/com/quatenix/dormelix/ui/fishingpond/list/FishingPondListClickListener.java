/*
 * One click listener class serves several controls of FishingPondListActivity, and the code in
 * which picks the action. Code 0 goes back via onBackPressed, and code 1 finishes the activity.
 * Any other value opens FishFarmSearchActivity.
 */
package com.quatenix.dormelix.ui.fishingpond.list;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.FishFarm.search.FishFarmSearchActivity;

public final class FishingPondListClickListener implements View.OnClickListener {
    public final int which;
    public final FishingPondListActivity activity;

    public FishingPondListClickListener(FishingPondListActivity fishingPondListActivity, int which) {
        this.which = which;
        this.activity = fishingPondListActivity;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        FishingPondListActivity fishingPondListActivity = this.activity;
        // Each case returns right after its action, so one click triggers exactly one action.
        switch (which) {
            case 0: {
                int zeroValue = FishingPondListActivity.ZERO_VALUE;
                fishingPondListActivity.onBackPressed();
                return;
            }
            case 1: {
                int zeroValue = FishingPondListActivity.ZERO_VALUE;
                fishingPondListActivity.finish();
                return;
            }
            default: {
                int zeroValue = FishingPondListActivity.ZERO_VALUE;
                // The default branch covers every code other than 0 and 1, so an unlisted code
                // opens the search screen.
                fishingPondListActivity.startActivity(new Intent(fishingPondListActivity, FishFarmSearchActivity.class));
                return;
            }
        }
    }
}
