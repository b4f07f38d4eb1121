/*
 * TypeToken subclass capturing ArrayList of PondModel so Gson can rebuild the generic element
 * type.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import app.pond.model.PondModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PublishedPondListType extends TypeToken<ArrayList<PondModel>> {
    public PublishedPondListType() {}
}
