/*
 * Looks up the fish_farm_de_layout LinearLayout in the inflated view when the binding is built,
 * and clears the reference on unbind. Butter Knife's findRequiredViewAsType throws if the view is
 * missing or has another type.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmNearby;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class NearFishFarmFragment_ViewBinding<T extends NearFishFarmFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public NearFishFarmFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.fishFarmDeLayout = Utils.findRequiredViewAsType(source, R.id.fish_farm_de_layout, "field 'fishFarmDeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Runs after super.unbind(), so the fragment keeps no reference to the destroyed view.
        target.fishFarmDeLayout = null;
    }
}
