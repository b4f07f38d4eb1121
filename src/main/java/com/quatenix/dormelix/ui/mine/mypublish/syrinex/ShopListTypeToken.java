package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import com.google.gson.reflect.TypeToken;
import app.shop.model.ShopModel;

import java.util.ArrayList;

/**
 * Keeps the full ArrayList of ShopModel type for Gson, since generics are erased at runtime.
 */
class ShopListTypeToken extends TypeToken<ArrayList<ShopModel>> {
    public ShopListTypeToken() {
    }
}
