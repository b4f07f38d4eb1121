package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import json.MapTypeToken;
import app.shop.model.ShopModel;

import java.util.ArrayList;

/**
 * Keeps the full ArrayList of ShopModel type for Gson, since generics are erased at runtime.
 */
class ShopListTypeToken extends MapTypeToken<ArrayList<ShopModel>> {
    public ShopListTypeToken() {
    }
}
