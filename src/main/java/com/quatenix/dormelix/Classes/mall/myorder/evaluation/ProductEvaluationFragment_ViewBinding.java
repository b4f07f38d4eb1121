/*
 * Butter Knife binding for ProductEvaluationFragment. After the base binding, the constructor
 * finds the tab layout, the view pager and the count TextView in the source view, checking each
 * one's type. unbind runs the base unbind first and then sets all three fields to null, so the
 * fragment keeps no references to the destroyed view.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class ProductEvaluationFragment_ViewBinding<T extends ProductEvaluationFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public ProductEvaluationFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if its id is absent from the layout or the view has a different
        // class.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
        target.tv_evaluation_count = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_count, "field 'tv_evaluation_count'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.tabLayout = null;
        target.container = null;
        target.tv_evaluation_count = null;
    }
}
