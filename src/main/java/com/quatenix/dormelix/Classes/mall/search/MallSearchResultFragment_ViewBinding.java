/*
 * Butter Knife view binding for MallSearchResultFragment. It finds the search field and tab layout
 * and assigns them to the fragment, and wires the cancel button to cancelCLick through a
 * debouncing listener; unbind clears the two fields and detaches that listener.
 */
package com.quatenix.dormelix.Classes.mall.search;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class MallSearchResultFragment_ViewBinding<T extends MallSearchResultFragment> extends ProjectBaseFragment_ViewBinding<T> {
    private View cancelView;
    public MallSearchResultFragment_ViewBinding(T target, View source){
        super(target, source);

        target.search_filter_edit = Utils.findRequiredViewAsType(source, R.id.search_filter_edit, "field 'search_filter_edit'", EditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        // The cancel button is bound only for its click, so the view is stored here for unbind to
        // remove the listener.
        View viewcancelView = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelCLick'");
        this.cancelView = viewcancelView;
        viewcancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                    target.cancelCLick();
                }
            });

    }

    /**
     * tabLayout is nulled here, so MallSearchPtr must not touch it after this fragment is unbound.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.search_filter_edit = null;
        target.tabLayout = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;

    }
}
