/*
 * Gson type token for skuSelConf: string keys to maps of string lists.
 */
package com.quatenix.dormelix.ui.mall.goods;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class SkuSelConfToken extends TypeToken<HashMap<String, HashMap<String, ArrayList<String>>>> {

    public SkuSelConfToken() {}
}
