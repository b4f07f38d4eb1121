/*
 * Gives typed access to the views of the search_result layout: a LinearLayout root holding a
 * cancel TextView, a ClearEditText, a FrameLayout, a RelativeLayout, a SlidingTabLayout and a
 * ViewPagerFixed, each kept in a public final field. Both inflate methods end in bind, which looks
 * up all six children by id. bind then either builds the binding through the private constructor
 * or throws, naming the first missing id. Fields are assigned once and never change.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;

public final class SearchResultLayoutBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot hands back this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ViewPagerFixed viewPager;

    @NonNull
    public final ClearEditText filterEdit;

    @NonNull
    public final FrameLayout titleContainer;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    private SearchResultLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
                                      @NonNull ViewPagerFixed viewPager, @NonNull ClearEditText filterEdit,
                                      @NonNull FrameLayout titleContainer, @NonNull RelativeLayout titleLayout,
                                      @NonNull SlidingTabLayout tabLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.viewPager = viewPager;
        this.filterEdit = filterEdit;
        this.titleContainer = titleContainer;
        this.titleLayout = titleLayout;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller receives a detached root and must place getRoot()
        // into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching, because inflate with attach true would return
        // parent instead of this layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.search_result_layout, parent, false);
        // A true attachToParent with a null parent makes addView run on null and throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Each lookup sets id first; a null result breaks to the throw below. The six lookups run
        // in this order and stop at the first gap, so a missing tabLayout is reported only after
        // the other five were found.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.id_stickynavlayout_viewpager;
            ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, R.id.id_stickynavlayout_viewpager);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.search_filter_edit;
            ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, R.id.search_filter_edit);
            if (filterEdit == null) {
                break missingId;
            }

            id = R.id.search_title_container;
            FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.search_title_container);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.search_title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.search_title_layout);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all six views were found, so a wrong
            // root type shows as ClassCastException, not as a missing id.
            return new SearchResultLayoutBinding((LinearLayout) rootView, cancelButton, viewPager, filterEdit,
                    titleContainer, titleLayout, tabLayout);
        }
        // getResourceName turns the id saved before the failed lookup into its package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
