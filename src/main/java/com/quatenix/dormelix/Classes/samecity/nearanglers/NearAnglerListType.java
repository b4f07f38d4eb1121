package com.quatenix.dormelix.Classes.samecity.nearanglers;

import java.util.ArrayList;

import types.MapTypeToken;

/**
 * @包名 com.quatenix.dormelix.Classes.samecity.nearanglers
 * @类描述 附近钓友list
 */
class NearAnglerListType extends MapTypeToken<ArrayList<NearAnglerModel>> {

	public NearAnglerListType() {}
}
