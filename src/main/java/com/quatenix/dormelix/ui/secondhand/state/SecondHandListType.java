/*
 * Captures the generic type ArrayList<SecondHandItem> so that Gson builds typed list elements.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class SecondHandListType extends TypeToken<ArrayList<SecondHandItem>> {
    public SecondHandListType() {
    }
}
