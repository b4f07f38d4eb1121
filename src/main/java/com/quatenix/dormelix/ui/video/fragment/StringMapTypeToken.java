/*
 * Gson type token for parsing JSON into a HashMap of string keys and values.
 */
package com.quatenix.dormelix.ui.video.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    public StringMapTypeToken() {
    }
}
