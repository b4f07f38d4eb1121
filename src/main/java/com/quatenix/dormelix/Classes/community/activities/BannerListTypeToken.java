/*
 * Gson type token used by CoinActiveFragment to parse the banner JSON array into an ArrayList of
 * BannerModel.
 */
package com.quatenix.dormelix.Classes.community.activities;

import com.quatenix.dormelix.Classes.homepage.BannerModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class BannerListTypeToken extends TypeToken<ArrayList<BannerModel>> {
    public BannerListTypeToken() {
    }
}
