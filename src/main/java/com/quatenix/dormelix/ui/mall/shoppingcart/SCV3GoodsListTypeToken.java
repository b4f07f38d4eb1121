/*
 * Captures the generic type ArrayList<SCV3GoodsModel> in a Gson TypeToken subclass, so the element
 * type survives erasure and Gson can deserialize a JSON array into that list.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel;

import java.util.ArrayList;

class SCV3GoodsListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<SCV3GoodsModel>> {
    public SCV3GoodsListTypeToken() {}
}
