package com.quatenix.dormelix.ui.homepage3.card;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.homepage3.bean.Card;

/**
 * A tap on one entry of a home card (banner page, menu cell, image, pond card) opens that entry's target, as a feed
 * row opens its link.
 */
public class SubDataClickListener implements View.OnClickListener {
    private final Card.SubData subData;

    public SubDataClickListener(Card.SubData subData) {
        this.subData = subData;
    }

    @Override
    public void onClick(View v) {
        FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity())
                .bannerClick(new CommLinkModel(subData.getTarget(), subData.getTarget_val(), subData.getTitle()));
    }
}
