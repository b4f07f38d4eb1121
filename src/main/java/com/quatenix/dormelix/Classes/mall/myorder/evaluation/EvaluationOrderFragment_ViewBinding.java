/*
 * Binds the review screen's product image, rating bar, text input and container layout, and routes
 * taps on the commit button to onCommitClick. The button is kept in a field so unbind can detach
 * its listener after the base cleanup and the view fields are cleared.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class EvaluationOrderFragment_ViewBinding<T extends EvaluationOrderFragment> extends ProjectBaseFragment_ViewBinding<T> {
    /**
     * Held only so unbind can remove the click listener and drop the reference.
     */
    private View commitButton;

    public EvaluationOrderFragment_ViewBinding(final T target, View source) {
        super(target, source);
        target.product_img = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'product_img'", SimpleDraweeView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.evaluat_rl_layout = Utils.findRequiredViewAsType(source, R.id.evaluat_rl_layout, "field 'evaluat_rl_layout'", RelativeLayout.class);
        // Looked up as a plain View because only its click matters; the description text names the
        // method that will be called.
        commitButton = Utils.findRequiredView(source, R.id.btn_evaluate_commit, "method 'onCommitClick'");
        // ButterKnife's debouncing listener ignores rapid repeated taps, so one quick double tap
        // cannot post two uploads.
        commitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommitClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationOrderFragment target = (EvaluationOrderFragment) this.target;
        super.unbind();
        target.product_img = null;
        target.ratingBar = null;
        target.et_content = null;
        target.evaluat_rl_layout = null;

        // Removing the listener stops clicks after unbind from reaching a fragment whose views are
        // cleared.
        commitButton.setOnClickListener(null);
        commitButton = null;
    }
}
