/*
 * Gson type token describing a list of nullable Goods.
 */
package com.quatenix.dormelix.ui.mall.home

import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class GoodsListType : TypeToken<ArrayList<Goods?>?>()
