package com.quatenix.groupon.ui.detail;

import java.util.ArrayList;

// Type token for a list of goods price models
class GoodsPriceListType extends pc.a_2<ArrayList<GNGoodsPriceModel>> {
   public GoodsPriceListType() {
   }
}
