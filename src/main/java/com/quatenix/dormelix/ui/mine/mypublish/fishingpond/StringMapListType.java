/*
 * TypeToken subclass capturing a list of string-to-string maps, used to parse JSON arrays of
 * objects.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class StringMapListType extends TypeToken<ArrayList<HashMap<String, String>>> {
    public StringMapListType() {}
}
