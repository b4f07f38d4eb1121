/*
 * Gson type token for the skus object, keeping key order, from SKU key to ProductTypeModel.
 */
package com.quatenix.dormelix.ui.mall.goods;

import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;

import java.util.LinkedHashMap;

import com.google.gson.reflect.TypeToken;

class SkuMapToken extends TypeToken<LinkedHashMap<String, ProductTypeModel>> {

    public SkuMapToken() {}
}
