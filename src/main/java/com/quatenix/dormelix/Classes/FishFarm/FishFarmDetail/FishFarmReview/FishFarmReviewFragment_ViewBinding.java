/*
 * Attaches the review screen's rating bar, score label and content field to the fragment once the
 * base binding has run. Each lookup fails at bind time if its id is missing or the view has
 * another type. unbind captures the target before the base unbind runs and then nulls all three
 * fields.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReview;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmReviewFragment_ViewBinding<T extends FishFarmReviewFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public FishFarmReviewFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    }

    @Override
    public void unbind() {
        FishFarmReviewFragment target = (FishFarmReviewFragment) this.target;
        super.unbind();
        target.ratingBar = null;
        target.tvScore = null;
        target.et_content = null;
    }
}
