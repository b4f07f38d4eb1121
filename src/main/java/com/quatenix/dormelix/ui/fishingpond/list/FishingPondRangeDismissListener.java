/*
 * Resets the range filter label when its popup is dismissed. The text colour goes back to #333333
 * and the right-hand drawable goes back to the down arrow.
 */
package com.quatenix.dormelix.ui.fishingpond.list;

import android.graphics.Color;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import util.ColorResUtil;

import razerdp.basepopup.BasePopupWindow;

public final class FishingPondRangeDismissListener extends BasePopupWindow.OnDismissListener {
    public final FishingPondListActivity activity;

    public FishingPondRangeDismissListener(FishingPondListActivity fishingPondListActivity) {
        this.activity = fishingPondListActivity;
    }

    @Override
    public final void onDismiss() {
        int zeroValue = FishingPondListActivity.ZERO_VALUE;
        FishingPondListActivity fishingPondListActivity = this.activity;
        TextView rangeFilterView = fishingPondListActivity.getRangeFilterView();
        if (rangeFilterView != null) {
            rangeFilterView.setTextColor(Color.parseColor("#333333"));
        }
        // The getter is called again instead of reusing the local, and only the colour step above
        // is guarded against null.
        ColorResUtil.setRightDrawable(fishingPondListActivity.getRangeFilterView(), R.drawable.pond_filter_down);
    }
}
