/*
 * Gson type token for HashMap<String, String>, keeping the generic type at runtime.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class StringMapTypeTokenA extends TypeToken<HashMap<String, String>> {
    public StringMapTypeTokenA() {}
}
