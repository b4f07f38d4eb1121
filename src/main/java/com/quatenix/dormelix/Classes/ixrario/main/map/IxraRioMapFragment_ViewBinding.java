/*
 * Extends the parent map binding with a debounced click on the map back button that calls
 * mapBackClick. unbind clears the parent's bindings first, then removes this listener.
 */
package com.quatenix.dormelix.Classes.ixrario.main.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.Classes.map.ParentFishMapFragment_ViewBinding;
import com.quatenix.dormelix.R;

public class IxraRioMapFragment_ViewBinding<T extends IxraRioMapFragment> extends ParentFishMapFragment_ViewBinding<T> {
    /**
     * Kept so that unbind can detach the listener and release the view.
     */
    private View mapBackView;

    public IxraRioMapFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // If the layout has no map back button, this lookup fails with a message that names
        // mapBackClick.
        view = Utils.findRequiredView(source, R.id.map_back_btn, "method 'mapBackClick'");
        mapBackView = view;
        // The debouncing listener drops taps that come too quickly after an accepted one, so one
        // tap posts one back event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mapBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        mapBackView.setOnClickListener(null);
        mapBackView = null;
    }
}
