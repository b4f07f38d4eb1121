/*
 * Abstract base for survey page fragments that supplies the survey title bar. The title bar is
 * inflated with attachToRoot false, so the returned view is not yet added to container.
 */
package com.quatenix.dormelix.ui.survey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;

public abstract class SurveyBaseFragment extends AppBaseSupportFragment {

    @Override
    protected View getTitleView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.guide_survery_fragment_titlebar, container, false);
    }
}
