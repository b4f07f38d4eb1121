/*
 * Attaches the picker's ListView to the fragment after the base binding has run, failing if the id
 * is absent or the view is not a ListView. unbind nulls the field after the base unbind.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReview;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class SelectAddrFragment_ViewBinding<T extends SelectAddrFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public SelectAddrFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.poiListView = Utils.findRequiredViewAsType(source, R.id.poiListView, "field 'poiListView'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectAddrFragment target = (SelectAddrFragment) this.target;
        super.unbind();
        target.poiListView = null;
    }
}
