/*
 * Binds ProductDetailFragment's three annotated view fields to views in the inflated layout by ID,
 * and clears them again on unbind.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.quatenix.common.customview.VerticalSlide;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class ProductDetailFragment_ViewBinding<T extends ProductDetailFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public ProductDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup is required, so a missing view or one of the wrong type throws rather than
        // leaving the field null.
        target.verticalSlideLayout = Utils.findRequiredViewAsType(source, R.id.verticalSlideLayout, "field 'verticalSlideLayout'", VerticalSlide.class);
        target.firstFrameLayout = Utils.findRequiredViewAsType(source, R.id.first, "field 'firstFrameLayout'", FrameLayout.class);
        target.secondLayout = Utils.findRequiredViewAsType(source, R.id.second, "field 'secondLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local variable so the fields can still be cleared through it after the base
        // class unbinds.
        T target = this.target;

        super.unbind();

        target.verticalSlideLayout = null;
        target.firstFrameLayout = null;
        target.secondLayout = null;
    }
}
