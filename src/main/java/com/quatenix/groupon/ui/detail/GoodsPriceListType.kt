/*
 * Declares a Gson type token for a nullable list of price models.
 */
package com.quatenix.groupon.ui.detail

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class GoodsPriceListType : TypeToken<ArrayList<GNGoodsPriceModel?>?>()
