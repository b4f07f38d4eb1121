package com.quatenix.dormelix.ui.survey;

import com.google.gson.JsonObject;

import utils.GsonUtils;
import com.quatenix.dormelix.ui.survey.model.GuidePageModel;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless mapper that turns a JsonObject result into a GuidePageModel; the shared instance can be
 * reused.
 */
public final class SurveyPageMapper implements Function {
    public static final SurveyPageMapper instance = new SurveyPageMapper();

    @Override
    public final Object apply(Object o) {
        // Throws ClassCastException if the input is not a JsonObject.
        JsonObject jsonObject = (JsonObject) o;
        return (GuidePageModel) GsonUtils.getGson().fromJson(jsonObject, GuidePageModel.class);
    }
}
