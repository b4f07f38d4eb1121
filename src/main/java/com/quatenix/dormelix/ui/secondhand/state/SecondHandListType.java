package com.quatenix.dormelix.ui.secondhand.state;

import java.util.ArrayList;

import typetoken.MapTypeToken;

/**
 * An anonymous-style subclass keeps the generic type ArrayList<SecondHandItem> for Gson at
 * runtime.
 */
class SecondHandListType extends MapTypeToken<ArrayList<SecondHandItem>> {
    public SecondHandListType() {
    }
}
