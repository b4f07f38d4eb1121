package com.quatenix.dormelix.Classes.draft;

import com.drake.brv.BindingAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Null is returned when the key is absent, when the element is null, or when it is a JsonNull
 * instance.
 */
public final class DraftJsonUtils extends BindingAdapter {

    public static String getJsonString(JsonObject jsonObject, String key) {
        // The key is checked on the backing map first, so an absent key never reaches k().
        if (jsonObject.has(key)) {
            JsonElement element = jsonObject.get(key);
            return element != null && !(element instanceof JsonNull) ? element.getAsString() : null;
        }

        return null;
    }
}
