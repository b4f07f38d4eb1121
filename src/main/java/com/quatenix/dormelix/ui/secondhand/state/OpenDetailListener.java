/*
 * Opens the detail page for a second-hand post when its row is tapped, but only when the post's
 * status is 2; taps on rows with other statuses do nothing.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import android.view.View;

import app.download.GoodsNavigator;

import utils.AppUtils;

public final class OpenDetailListener implements View.OnClickListener {
    public final SecondHandItem item;

    public OpenDetailListener(SecondHandItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (this.item.secondHandInfo.status == 2) {
            GoodsNavigator.openSecondHandDetail(AppUtils.getTopActivity(), this.item.secondHandInfo.id);
        }

    }
}
