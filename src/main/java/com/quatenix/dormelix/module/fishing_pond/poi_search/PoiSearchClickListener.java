/*
 * Click handler for the POI search page, with the mode chosen at construction. Mode 1 calls
 * startSearch; mode 0 and every other value call onBackPressed.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search;

import android.view.View;

public final class PoiSearchClickListener implements View.OnClickListener {
    public final FishingPondPoiSearchActivity activity;
    public final int mode;

    public PoiSearchClickListener(FishingPondPoiSearchActivity activity,int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        FishingPondPoiSearchActivity activity = this.activity;
        // Each case ends in break, so one click runs exactly one action.
        switch (mode){
            case 0: {
                int flag = FishingPondPoiSearchActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                break;
            }
            case 1: {
                int flag = FishingPondPoiSearchActivity.DEFAULT_FLAG;
                activity.startSearch();
                break;
            }
            default: {
                // 将上边所有处理不了的协同处理
                int flag = FishingPondPoiSearchActivity.DEFAULT_FLAG;
                activity.onBackPressed();

                break;
            }
        }
    }
}
