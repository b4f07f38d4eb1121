/*
 * Binds SearchResultFragment's search box, view pager and tab layout, and wires the cancel button
 * to cancelCLick. The constructor sets fields on the fragment and keeps the button in its own
 * field. unbind nulls the fragment fields and detaches the listener from that button.
 */
package com.quatenix.dormelix.Classes.search.result;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> extends ProjectBaseFragment_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener; the button is not assigned to any
     * fragment field.
     */
    private View cancelButton;

    public SearchResultFragment_ViewBinding(final T t, View view) {
        super(t, view);
        t.search_filter_edit = Utils.findRequiredViewAsType(view, R.id.search_filter_edit, "field 'search_filter_edit'", EditText.class);
        t.mViewPager = Utils.findRequiredViewAsType(view, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
        t.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        // Found as a required view, so a layout without cancel_btn makes the binding constructor
        // throw.
        View viewA = Utils.findRequiredView(view, R.id.cancel_btn, "method 'cancelCLick'");
        cancelButton = viewA;
        // The debouncing listener drops clicks that come too close together, so a quick double tap
        // calls cancelCLick once.
        viewA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewA) {
                t.cancelCLick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
        super.unbind();
        searchResultFragment.search_filter_edit = null;
        searchResultFragment.mViewPager = null;
        searchResultFragment.tabLayout = null;
        // The listener captures the fragment, so it is removed before the reference is dropped.
        this.cancelButton.setOnClickListener(null);
        this.cancelButton = null;
    }
}
