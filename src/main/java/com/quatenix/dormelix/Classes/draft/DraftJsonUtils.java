package com.quatenix.dormelix.Classes.draft;

import com.drake.brv.BindingAdapter;
import com.google.gson.k_2;
import com.google.gson.l_2;
import com.google.gson.m_2;

/**
 * Null is returned when the key is absent, when the element is null, or when it is an l_2
 * instance.
 */
public final class DraftJsonUtils extends BindingAdapter {

    public static String getJsonString(m_2 jsonObject, String key) {
        // The key is checked on the backing map first, so an absent key never reaches k().
        if (jsonObject.a.containsKey(key)) {
            k_2 element = jsonObject.k(key);
            return element != null && !(element instanceof l_2) ? element.h() : null;
        }

        return null;
    }
}
