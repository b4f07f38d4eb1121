/*
 * When the type filter popup closes, resets the activity's type label to text colour #333333 and
 * sets its right drawable back to pond_filter_down.
 */
package com.quatenix.dormelix.ui.syrinex.list;

import android.graphics.Color;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import util.ColorResUtil;

import razerdp.basepopup.BasePopupWindow;

public final class FilterTypeDismissListener extends BasePopupWindow.OnDismissListener {
    public final SyriNexListActivity activity;

    public FilterTypeDismissListener(SyriNexListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        int defaultValue = SyriNexListActivity.DEFAULT_VALUE;
        final SyriNexListActivity activity = this.activity;
        // getTypeView may return null, so the colour is set only for a non-null view;
        // setDrawableRight is called on a fresh lookup either way.
        TextView typeView = activity.getTypeView();
        if (typeView != null) {
            typeView.setTextColor(Color.parseColor("#333333"));
        }
        ColorResUtil.setDrawableRight(activity.getTypeView(), R.drawable.pond_filter_down);
    }
}
