/*
 * Attaches FishChargesFragment's listView from the root view by id, failing when the view is
 * missing or not a ListView; unbind clears the field after the superclass unbind.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishChargesFragment_ViewBinding<T extends FishChargesFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public FishChargesFragment_ViewBinding(T target, View source) {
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
