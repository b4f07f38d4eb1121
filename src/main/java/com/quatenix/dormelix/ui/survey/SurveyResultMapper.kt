package com.quatenix.dormelix.ui.survey

import com.google.gson.JsonElement
import com.quatenix.dormelix.ui.survey.model.GuideModel
import io.reactivex.rxjava3.functions.Function
import utils.GsonUtils

/** Reads the survey's pages answer (the data of appv3/survey/pages) as its GuideModel. */
object SurveyResultMapper : Function<Any, GuideModel> {
    override fun apply(data: Any): GuideModel =
        GsonUtils.getGson().fromJson(data as JsonElement, GuideModel::class.java)
}
