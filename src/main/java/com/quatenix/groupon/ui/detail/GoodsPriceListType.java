package com.quatenix.groupon.ui.detail;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Type token for a list of goods price models
class GoodsPriceListType extends TypeToken<ArrayList<GNGoodsPriceModel>> {
   public GoodsPriceListType() {
   }
}
