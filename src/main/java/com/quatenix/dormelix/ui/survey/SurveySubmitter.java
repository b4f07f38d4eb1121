package com.quatenix.dormelix.ui.survey;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.quatenix.modulebase.pagev2.BaseV3Activity;
import app.layout2.ApiRequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurveySubmitter extends ViewModel {
    /**
     * Only the map values are submitted, as JsonObjects ordered by page_id; the keys are dropped
     * and an empty map sends an empty list. The callback is told true once the save succeeds.
     */
    public void submitPages(BaseV3Activity activity, String str, Map map, Function1<Boolean, Unit> callback) {
        List sortedPages = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            sortedPages.add((JsonObject) entry.getValue());
        }
        // The final 7 is passed as is to the request launcher.
        List sorted = CollectionsKt.sortedWith(sortedPages, new PageIdComparator());
        ApiRequestHelper.launchRequest(activity, null, (scope, continuation) -> SaveSurveyContinuationKt.saveSurvey(sorted, str, () -> callback.invoke(true), continuation), 7);
    }
}
