// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served and talks to Easemob's servers: kefu content kept as a JSON object, as it travels in a message's ext.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonContent implements Message.Content {

    final JSONObject json;

    JsonContent(String initialJson) {
        JSONObject parsed;
        try {
            parsed = initialJson == null ? new JSONObject() : new JSONObject(initialJson);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    JsonContent(JSONObject source) {
        json = source;
    }

    void set(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    String get(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    @Override
    public JSONObject getContent() {
        return json;
    }
}
