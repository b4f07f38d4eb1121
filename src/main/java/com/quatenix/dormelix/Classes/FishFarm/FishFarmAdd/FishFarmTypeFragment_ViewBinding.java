/*
 * Binds FishFarmTypeFragment's listView by id after the superclass bindings, failing if it is
 * missing or not a ListView; unbind runs the superclass unbind and then nulls the field.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmTypeFragment_ViewBinding<T extends FishFarmTypeFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public FishFarmTypeFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.listView = null;
    }
}
