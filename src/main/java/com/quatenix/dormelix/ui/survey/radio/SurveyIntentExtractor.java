/*
 * Reads one value from the hosting SurveyRadio2Activity's launch intent when invoked; the kind
 * fixed at construction picks which one. Kind 0 gives the survey id, 1 the page data, 2 the page
 * index, and any other kind the result-parameter map.
 */
package com.quatenix.dormelix.ui.survey.radio;

import android.content.Intent;

import utils.GsonUtils;
import com.quatenix.dormelix.ui.survey.model.GuideModel;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SurveyIntentExtractor implements Function0 {

    public final int kind;

    public final SurveyRadio2Activity activity;

    public SurveyIntentExtractor(SurveyRadio2Activity surveyRadio2Activity, int kind) {
        this.kind = kind;
        this.activity = surveyRadio2Activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SurveyRadio2Activity surveyRadio2Activity = this.activity;
        switch (kind) {
            case 0: {
                int zeroCode = SurveyRadio2Activity.ZERO_CODE;
                Intent intent = surveyRadio2Activity.getIntent();
                String string = null;
                // If the intent is null or has no "survey_id" extra, string stays null and the
                // result falls back to "1".
                if (intent != null && (string = intent.getStringExtra("survey_id")) == null) {
                    string = null;
                }
                return string == null ? "1" : string;
            }
            case 1: {
                int zeroCode = SurveyRadio2Activity.ZERO_CODE;
                Serializable serializableExtra = surveyRadio2Activity.getIntent().getSerializableExtra("pageData");
                // A missing "pageData" extra returns null.
                return (GuideModel) serializableExtra;
            }
            case 2: {
                int zeroCode = SurveyRadio2Activity.ZERO_CODE;
                // A missing "pageIndex" extra gives 0.
                return Integer.valueOf(surveyRadio2Activity.getIntent().getIntExtra("pageIndex", 0));
            }
            default: {
                int zeroCode = SurveyRadio2Activity.ZERO_CODE;
                String stringExtra = surveyRadio2Activity.getIntent().getStringExtra("result_params");
                // The "result_params" extra holds JSON that is parsed into a map through the
                // ResultMapType token; without the extra a new empty LinkedHashMap is returned.
                return stringExtra == null ? new LinkedHashMap() : (Map) GsonUtils.getGson().fromJson(stringExtra, new SurveyRadio2Activity.ResultMapType().getType());
            }
        }
    }
}
