/*
 * Map screen for the shop list whose back button posts an EventBackList on the default EventBus;
 * ShopQueryFilter subscribes to that event and switches back to the list.
 */
package com.quatenix.dormelix.Classes.ixrario.main.map;

import android.view.View;

import butterknife.OnClick;

import com.quatenix.dormelix.Classes.ixrario.main.query.ShopQueryFilter;
import com.quatenix.dormelix.Classes.map.ParentFishMapFragment;

import de.greenrobot.event.EventBus;

public class IxraRioMapFragment extends ParentFishMapFragment {
    public static IxraRioMapFragment newInstance() {
        return new IxraRioMapFragment();
    }

    /**
     * The annotation names no id; the link to the back button view is made in
     * IxraRioMapFragment_ViewBinding.
     */
    @OnClick
    public void mapBackClick(View view) {
        EventBus.getDefault().post(new ShopQueryFilter.EventBackList());
    }
}
