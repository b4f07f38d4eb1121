/*
 * Captures the generic type ArrayList<NearAnglerModel> for Gson, which erasure would otherwise
 * lose; NearAnglerDataSource uses it to parse the "users" array.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * @包名 com.quatenix.dormelix.Classes.samecity.nearanglers
 * @类描述 附近钓友list
 */
class NearAnglerListType extends TypeToken<ArrayList<NearAnglerModel>> {

	public NearAnglerListType() {}
}
