/*
 * Handles a pick from the option wheel for one survey question. It records the chosen config id in
 * the activity's answers under the question's id and shows the chosen value on that row. It then
 * refreshes the list and enables the next button.
 */
package com.quatenix.dormelix.ui.survey.select;


import cn.qqtheme.framework.picker.OptionPicker;

import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;

import com.quatenix.dormelix.ui.survey.model.SurveyOptionModel;

import java.util.List;

// Stores the picked answer and enables the next button once every option is answered
public final class SurveyOptionPickListener implements OptionPicker.OnOptionPickListener {

    public final SurveySelect2Activity activity;

    public final SurveyOptionModel option;

    public final List<SingleConfigModel> options;

    public SurveyOptionPickListener(SurveySelect2Activity surveySelect2Activity, SurveyOptionModel surveyOption, List<SingleConfigModel> list) {
        this.activity = surveySelect2Activity;
        this.option = surveyOption;
        this.options = list;
    }

    @Override
    public final void onOptionPicked(int index, String item) {
        this.activity.gson.addProperty(this.option.id, this.options.get(index).id);
        this.option.selected_option_value = this.options.get(index).value;
        SurveySelectAdapter surveySelectAdapter = this.activity.adapter;
        if (surveySelectAdapter != null) {
            surveySelectAdapter.notifyDataSetChanged();
            // Next is enabled only when the number of stored answers equals the number of rows.
            // With 4 rows and 3 answers it stays disabled until the last question is picked.
            this.activity.getBinding().mRtvNext.setEnabled(surveySelectAdapter.getData().size() == this.activity.gson.size());
        }
    }
}
