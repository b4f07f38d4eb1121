/*
 * Lazily reads one value from the activity's launch intent, with the type fixed at construction
 * choosing which one. Type 0 gives the survey id, 1 the page data, 2 the page index, and any other
 * type the result parameters as a map. Each call reads the intent again, so the result follows
 * whatever intent the activity holds at that moment.
 */
package com.quatenix.dormelix.ui.survey.select;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import com.quatenix.dormelix.ui.survey.model.GuideModel;
import utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

// Supplies one of the activity's intent extras; the type selects which one
public final class SurveySelectIntentProvider implements Function0 {

    /**
     * 0 gives survey_id, 1 gives pageData, 2 gives pageIndex, and any other value gives
     * result_params.
     */
    public final int type;

    public final SurveySelect2Activity activity;

    public SurveySelectIntentProvider(SurveySelect2Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                Intent intent = this.activity.getIntent();
                if (intent != null) {
                    String surveyId = intent.getStringExtra("survey_id");
                    if (surveyId != null) {
                        return surveyId;
                    }
                }
                // Used when there is no intent or no survey_id extra.
                return "1";
            }
            case 1:
                // Unlike type 0, this does not check for a missing intent. An absent extra gives
                // null.
                return (GuideModel) this.activity.getIntent().getSerializableExtra("pageData");
            case 2:
                // Returns 0 when the extra is absent.
                return this.activity.getIntent().getIntExtra("pageIndex", 0);
            default: {
                String resultParams = this.activity.getIntent().getStringExtra("result_params");
                Map map;
                // With no result_params the caller gets an empty, insertion-ordered map. Otherwise
                // the JSON is parsed with the activity's ResultMapType token.
                if (resultParams == null) {
                    map = new LinkedHashMap<>();
                } else {
                    Type mapType = new SurveySelect2Activity.ResultMapType().getType();
                    map = (Map) GsonUtils.getGson().fromJson(resultParams, mapType);
                }
                return map;
            }
        }
    }
}
