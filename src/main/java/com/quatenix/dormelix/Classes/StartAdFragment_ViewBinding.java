/*
 * Binds StartAdFragment's ad image and countdown label by id after the base views, failing if
 * either is missing or of another type. Both fields are nulled on unbind so no view references
 * outlive the view.
 */
package com.quatenix.dormelix.Classes;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class StartAdFragment_ViewBinding<T extends StartAdFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public StartAdFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.adDraweeView = Utils.findRequiredViewAsType(source, R.id.adDraweeView, "field 'adDraweeView'", SimpleDraweeView.class);
        target.adDuration = Utils.findRequiredViewAsType(source, R.id.adDuration, "field 'adDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        StartAdFragment target = (StartAdFragment) this.target;

        super.unbind();

        target.adDraweeView = null;
        target.adDuration = null;
    }
}
