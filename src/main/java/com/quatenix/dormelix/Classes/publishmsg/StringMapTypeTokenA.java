package com.quatenix.dormelix.Classes.publishmsg;

import java.util.HashMap;

import reflect.MapTypeToken;

/**
 * Type token for a map of strings to strings.
 */
class StringMapTypeTokenA extends MapTypeToken<HashMap<String, String>> {
    public StringMapTypeTokenA() {}
}
