/*
 * Fills the map fragment's back button and two map-type text views from the layout and sends taps
 * on both map-type views to one handler, onClickMapType. The tapped view is passed along, so the
 * handler can tell normal from satellite. Every lookup is required, so a layout missing any of the
 * three ids fails when binding. unbind clears the three fragment fields and both click listeners.
 */
package com.quatenix.dormelix.Classes.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class ParentFishMapFragment_ViewBinding<T extends ParentFishMapFragment> extends ProjectBaseFragment_ViewBinding<T> {
    private View mapNormalView;
    private View mapSatelliteView;

    public ParentFishMapFragment_ViewBinding(final T target, View view) {
        super(target, view);
        // The back button is only assigned here; no listener is set on it.
        target.mapBackBtn = Utils.findRequiredViewAsType(view, R.id.map_back_btn, "field 'mapBackBtn'", ImageView.class);
        // The view is both a field and a click target, so it is found once, then cast; the cast
        // fails with the given message if it is not a TextView.
        View view2 = Utils.findRequiredView(view, R.id.map_normal_img, "field 'map_normal_img' and method 'onClickMapType'");
        target.map_normal_img = Utils.castView(view2, R.id.map_normal_img, "field 'map_normal_img'", TextView.class);
        mapNormalView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both map-type views call the same handler, and p0 is the view that was tapped.
                target.onClickMapType(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.map_satellite_img, "field 'map_satellite_img' and method 'onClickMapType'");
        target.map_satellite_img = Utils.castView(view3, R.id.map_satellite_img, "field 'map_satellite_img'", TextView.class);
        mapSatelliteView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMapType(p0);
            }
        });
    }


    @Override
    public void unbind() {
        // The target is held in a local so its fields can still be cleared after the base unbind.
        ParentFishMapFragment target = (ParentFishMapFragment) this.target;
        super.unbind();
        target.mapBackBtn = null;
        target.map_normal_img = null;
        target.map_satellite_img = null;
        mapNormalView.setOnClickListener(null);
        mapNormalView = null;
        mapSatelliteView.setOnClickListener(null);
        mapSatelliteView = null;
    }
}
