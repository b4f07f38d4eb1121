/*
 * Gson TypeToken that keeps the generic type ArrayList<GNGoodsPriceModel> for deserializing a JSON
 * array.
 */
package com.quatenix.groupon.ui.detail

import com.google.gson.reflect.TypeToken

class GoodsPriceTypeToken : TypeToken<ArrayList<GNGoodsPriceModel>>()
