package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import app.pond.model.PondModel;
import reflect.MapTypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList of PondModel as a runtime type for parsing the user's ponds.
 */
class PublishedPondListType extends MapTypeToken<ArrayList<PondModel>> {
    public PublishedPondListType() {}
}
