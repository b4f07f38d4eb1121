/*
 * Gson type token for HashMap<String, String>, so parsing keeps the generic map type.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class StringMapTypeTokenB extends TypeToken<HashMap<String, String>> {
    public StringMapTypeTokenB() {}
}
