/*
 * Binds the fragment's views: the constructor finds the required fab view in the inflated source
 * and sends its clicks to target.showSquarePopWindow. The DebouncingOnClickListener drops rapid
 * repeat clicks. unbind releases the base bindings, then clears the fab listener and reference so
 * the fragment is no longer held by the view.
 */
package com.quatenix.dormelix.Classes.Square;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class SquareListFragment_ViewBinding<T extends SquareListFragment> extends ProjectBaseFragment_ViewBinding<T> {
    private View fabView;

    public SquareListFragment_ViewBinding(final T target, View source) {
        super(target, source);
        // If R.id.fab is missing from the source, findRequiredView fails, and this description
        // names the method that needed it.
        View view = Utils.findRequiredView(source, R.id.fab, "method 'showSquarePopWindow'");
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showSquarePopWindow(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        // Removing the listener drops the anonymous class's hold on target.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
