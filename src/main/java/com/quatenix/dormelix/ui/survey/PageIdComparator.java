package com.quatenix.dormelix.ui.survey;

import com.google.gson.JsonObject;
import com.quatenix.modulebase.pagev2.PageHelper;

import java.util.Comparator;

// Orders survey page objects by their "page_id" value.
public final class PageIdComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Every compared object must contain "page_id", otherwise the lookup fails.
        return PageHelper.compareIds(((JsonObject) obj).k("page_id").c(), ((JsonObject) obj2).k("page_id").c());
    }
}
