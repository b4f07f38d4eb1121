/*
 * Carries the CoinActiveFragment and the parsed banner list into the banner's item click handling.
 * addCoinActiveBanner sets it.
 */
package com.quatenix.dormelix.Classes.community.activities;

import java.util.List;

import app.banner.OnBannerItemClickListener;

public final class BannerClickListener implements OnBannerItemClickListener {
    public final List banners;
    public final CoinActiveFragment fragment;

    public BannerClickListener(CoinActiveFragment coinActiveFragment, List list) {
        this.banners = list;
        this.fragment = coinActiveFragment;
    }
}
