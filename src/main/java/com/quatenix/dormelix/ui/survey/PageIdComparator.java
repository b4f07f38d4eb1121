package com.quatenix.dormelix.ui.survey;

import com.google.gson.JsonObject;

import java.util.Comparator;

// Orders survey page objects by their "page_id" value.
public final class PageIdComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Every compared object must contain "page_id", otherwise the lookup fails.
        return Integer.compare(((JsonObject) obj).get("page_id").getAsInt(), ((JsonObject) obj2).get("page_id").getAsInt());
    }
}
