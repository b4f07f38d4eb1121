/*
 * Gson type token that lets a JSON array be parsed into an ArrayList of AdInfoModel.
 */
package com.quatenix.dormelix.Classes.ad;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class AdInfoListTypeToken extends TypeToken<ArrayList<AdInfoModel>> {
    public AdInfoListTypeToken() {
    }
}
