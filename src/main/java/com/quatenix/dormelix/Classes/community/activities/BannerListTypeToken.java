package com.quatenix.dormelix.Classes.community.activities;

import com.quatenix.dormelix.Classes.homepage.BannerModel;

import java.util.ArrayList;

import reflect.MapTypeToken;

/**
 * Carries the generic type ArrayList of BannerModel so Gson can build the banner list.
 */
class BannerListTypeToken extends MapTypeToken<ArrayList<BannerModel>> {
    public BannerListTypeToken() {
    }
}
