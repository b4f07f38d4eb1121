/*
 * Binds the publish button and full-screen container onto the fragment after the parent binding
 * has bound its fields, failing if either id is missing; unbind clears both after the parent
 * unbinds.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public class FishHarvestFragment_ViewBinding<T extends FishHarvestFragment> extends V2BasePlazaFragment_ViewBinding<T> {

    public FishHarvestFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", RoundTextView.class);
        target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.fab = null;
        target.fullScreen = null;
    }
}
