/*
 * Fills the review fragment's rating bar, score text and content field from its view after the
 * superclass binding, and nulls the same three fields on unbind. Each view is required and cast to
 * its type, so a missing id or a different view type fails when the binding is created. tvScore is
 * filled from the tv_score id.
 */
package com.quatenix.dormelix.Classes.ixrario.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class IxraRioReviewFragment_ViewBinding<T extends IxraRioReviewFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public IxraRioReviewFragment_ViewBinding(T fragment, View view) {
        super(fragment, view);
        fragment.ratingBar = Utils.findRequiredViewAsType(view, R.id.ratingBar, "field \'ratingBar\'", RatingBar.class);
        fragment.tvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field \'tvScore\'", TextView.class);
        fragment.et_content = Utils.findRequiredViewAsType(view, R.id.et_content, "field \'et_content\'", EditText.class);
    }

    @Override
    public void unbind() {
        IxraRioReviewFragment target = this.target;
        super.unbind();
        target.ratingBar = null;
        target.tvScore = null;
        target.et_content = null;
    }
}
