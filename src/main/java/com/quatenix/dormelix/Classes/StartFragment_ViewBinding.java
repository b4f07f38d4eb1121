/*
 * Binds StartFragment's bottom image by id after the base views, failing if it is missing or not
 * an ImageView, and clears the field on unbind.
 */
package com.quatenix.dormelix.Classes;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class StartFragment_ViewBinding<T extends StartFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public StartFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.iv_start_bottom = Utils.findRequiredViewAsType(source, R.id.iv_start_bottom, "field 'iv_start_bottom'", ImageView.class);
    }

    @Override
    public void unbind() {
        StartFragment target = (StartFragment) this.target;

        super.unbind();

        target.iv_start_bottom = null;
    }
}
