/*
 * Click handler for a gift banner. It opens one of the gift's two link schemes through
 * FishCommLinkUtil for the top activity, and the click type given at construction picks which one.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.goods_list;

import android.view.View;

import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import utils.AppUtils;

public final class GiftBannerClickListener implements View.OnClickListener {
    public final int clickType;
    public final CoinGiftBean gift;

    public GiftBannerClickListener(CoinGiftBean gift, int clickType) {
        this.clickType = clickType;
        this.gift = gift;
    }

    @Override
    public final void onClick(View view) {
        // clickType 0 opens the user coin scheme; every other value, including negatives, opens
        // the exchange coin scheme.
        switch (this.clickType) {
            case 0:
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(this.gift.getUser_coin_scheme());
                break;
            default:
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(this.gift.getExchange_coin_scheme());
        }

    }
}
