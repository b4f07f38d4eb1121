/*
 * Binds FishFarmMainPostFragment's two buttons and two image views by id after the superclass
 * bindings, failing with an error naming the field if a view is missing or of another type; unbind
 * runs the superclass unbind and then nulls all four fields.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmMainPostFragment_ViewBinding<T extends FishFarmMainPostFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public FishFarmMainPostFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.addPostMsg = Utils.findRequiredViewAsType(source, R.id.add_post_msg, "field 'addPostMsg'", Button.class);
        target.addFishFarm = Utils.findRequiredViewAsType(source, R.id.add_fish_farm, "field 'addFishFarm'", Button.class);
        target.fishFarmClose = Utils.findRequiredViewAsType(source, R.id.fish_farm_close, "field 'fishFarmClose'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Fields are nulled through the local target so the fragment drops these views once
        // unbound.
        target.addPostMsg = null;
        target.addFishFarm = null;
        target.fishFarmClose = null;
        target.imageView3 = null;
    }
}
