/*
 * Links the publish popup's ad line to its target. The listener holds the popup, its group of menu
 * items and the ad, and a tap hands the ad's link to FishCommLinkUtil's bannerClick.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import android.view.View;
import android.view.ViewGroup;

import com.quatenix.dormelix.Classes.ad.PublishAd;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import app.ui.popup.AddMorePopup;

/**
 * Tap on the publish menu's ad line: the menu items animate out, then the ad's link opens.
 */
public final class PublishAdClickListener implements View.OnClickListener {
    public final int kind;
    public final AddMorePopup popup;
    public final ViewGroup itemGroup;
    public final PublishAd publishAd;

    public PublishAdClickListener(int kind, AddMorePopup popup, ViewGroup itemGroup, PublishAd publishAd) {
        this.kind = kind;
        this.popup = popup;
        this.itemGroup = itemGroup;
        this.publishAd = publishAd;
    }

    @Override
    public void onClick(View view) {
        popup.hideItems(itemGroup);
        // The popup's activity is the context, and the link model gets the target, its value and
        // the description in that order.
        FishCommLinkUtil.getInstance(popup.activity)
                .bannerClick(new CommLinkModel(publishAd.getTarget(), publishAd.getTarget_val(), publishAd.getDesc()));
    }
}
