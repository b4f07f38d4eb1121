package com.quatenix.dormelix.Classes.ad;

import java.util.ArrayList;

import reflect.MapTypeToken;

/**
 * Carries the generic type ArrayList of AdInfoModel so Gson can build the list of ads.
 */
class AdInfoListTypeToken extends MapTypeToken<ArrayList<AdInfoModel>> {
    public AdInfoListTypeToken() {
    }
}
