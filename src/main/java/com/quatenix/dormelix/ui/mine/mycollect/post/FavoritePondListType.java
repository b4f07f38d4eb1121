package com.quatenix.dormelix.ui.mine.mycollect.post;

import app.pond.model.PondModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing captures the generic ArrayList of PondModel so the parser can rebuild the full type
 * at runtime.
 */
class FavoritePondListType extends TypeToken<ArrayList<PondModel>> {
    public FavoritePondListType() {}
}
