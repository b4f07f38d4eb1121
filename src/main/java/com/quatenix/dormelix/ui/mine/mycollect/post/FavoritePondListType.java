package com.quatenix.dormelix.ui.mine.mycollect.post;

import com.quatenix.dormelix.ui.fishingpond.model.PondInfoModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing captures the generic ArrayList of PondInfoModel so the parser can rebuild the full type
 * at runtime.
 */
class FavoritePondListType extends TypeToken<ArrayList<PondInfoModel>> {
    public FavoritePondListType() {}
}
