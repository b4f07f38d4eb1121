/*
 * Looks up the fragment's address label and pin image in the inflated view, stores them in its
 * fields, and sets them back to null on unbind.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmMap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmMapLocationFragment_ViewBinding<T extends FishFarmMapLocationFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public FishFarmMapLocationFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if either id is missing from the view or has another view
        // type, so both views must exist in the content layout.
        target.location_textview = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'location_textview'", TextView.class);
        target.pointLoaction = Utils.findRequiredViewAsType(source, R.id.point_location, "field 'pointLoaction'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Once these are null, the fragment's null checks on pointLoaction make any pending
        // animation callbacks do nothing.
        target.location_textview = null;
        target.pointLoaction = null;
    }
}
