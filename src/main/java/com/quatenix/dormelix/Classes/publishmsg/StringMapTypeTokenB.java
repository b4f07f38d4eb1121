package com.quatenix.dormelix.Classes.publishmsg;

import java.util.HashMap;

import reflect.MapTypeToken;

/**
 * Type token for a map of strings to strings, the same type as StringMapTypeTokenA.
 */
class StringMapTypeTokenB extends MapTypeToken<HashMap<String, String>> {
    public StringMapTypeTokenB() {}
}
