package com.quatenix.dormelix.ui.video.fragment;

import java.util.HashMap;

import reflect.MapTypeToken;

/**
 * Anonymous subclass that preserves the generic map type so Gson can deserialize share_info into
 * string pairs.
 */
class StringMapTypeToken extends MapTypeToken<HashMap<String, String>> {
    public StringMapTypeToken() {
    }
}
