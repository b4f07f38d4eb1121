/*
 * Click handler for the steps of the map guide popup, with the mode chosen at construction. Mode
 * 0, and any unlisted value, shows step 2; mode 1 shows step 3; mode 2 returns to step 1. Mode 3
 * dismisses the popup and writes "fishing_pond_map_guide_shown1" as true to AppCache.editor.
 */
package com.quatenix.dormelix.module.fishing_pond.poi_search;

import android.view.View;

import cache.AppCache;

public final class GuidePopupClickListener implements View.OnClickListener {
    public final FishingPondMapGuidePopup popup;
    public final int mode;
    public GuidePopupClickListener(FishingPondMapGuidePopup fishingPondMapGuidePopup,int mode) {
        this.popup = fishingPondMapGuidePopup;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        FishingPondMapGuidePopup fishingPondMapGuidePopup = this.popup;
        switch (mode){
            case 0: {
                int flag = FishingPondMapGuidePopup.DEFAULT_FLAG;
                fishingPondMapGuidePopup.showGuideStep(2);

                break;
            }
            case 1: {
                int flag = FishingPondMapGuidePopup.DEFAULT_FLAG;
                fishingPondMapGuidePopup.showGuideStep(3);

                break;
            }
            case 2: {
                int flag = FishingPondMapGuidePopup.DEFAULT_FLAG;
                fishingPondMapGuidePopup.showGuideStep(1);

                break;
            }
            // The default label sits before case 3, but switch matching ignores order, so mode 3
            // still reaches its own case. Every case ends in break, so none falls through.
            default: {
                int flag = FishingPondMapGuidePopup.DEFAULT_FLAG;
                fishingPondMapGuidePopup.showGuideStep(2);
                break;
            }
            case 3: {
                int flag = FishingPondMapGuidePopup.DEFAULT_FLAG;
                fishingPondMapGuidePopup.dismiss();
                AppCache.editor.putBoolean("fishing_pond_map_guide_shown1", true);

                break;
            }

        }


    }
}
