/*
 * Binds and clears the bait_cate_view grid of BaitCateFragment, on top of the base fragment's
 * bindings.
 */
package com.quatenix.dormelix.ui.bait;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class BaitCateFragment_ViewBinding<T extends BaitCateFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public BaitCateFragment_ViewBinding(T t, View view) {
        super(t, view);
        // Throws an exception naming the field if the layout has no GridView with this id.
        t.bait_cate_view = Utils.findRequiredViewAsType(view, R.id.bait_cate_view, "field 'bait_cate_view'", GridView.class);
    }

    @Override
    public void unbind() {
        BaitCateFragment t = (BaitCateFragment) target;
        super.unbind();
        t.bait_cate_view = null;
    }
}
