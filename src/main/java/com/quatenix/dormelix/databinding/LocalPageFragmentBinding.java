/*
 * Gives typed access to the views of the local_page_fragment layout, whose root is a LinearLayout.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind, and both paths end in bind. bind looks up twelve child views by resource
 * id and hands them to the private constructor. The resulting object holds final references only,
 * so it reflects the view tree as found at bind time and is never refreshed. A missing view or a
 * root of another type makes bind throw instead of returning a partial binding.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.local.view.LocalHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LocalPageFragmentBinding implements ViewBinding {
    /**
     * Private so callers reach it only through getRoot; it is the same view object bind received,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is final and non-null, because bind reaches the constructor only
     * after all twelve lookups succeed.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final CollapsingToolbarLayout ctlLayout;

    @NonNull
    public final FrameLayout flTopBarLayout;

    @NonNull
    public final LocalHeaderView llHeader;

    @NonNull
    public final AppBarLayout mAppBarLayout;

    @NonNull
    public final LinearLayout mLlLocalLocation;

    @NonNull
    public final LinearLayout mLlPublish;

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final MagicIndicator mTabLayout;

    @NonNull
    public final TextView mTvLocalLocationName;

    @NonNull
    public final ViewPagerFixed mViewPager;

    @NonNull
    public final ConstraintLayout toolBar;

    /**
     * Only bind calls this constructor, and it stores the references without checking them, so the
     * non-null guarantee rests entirely on bind.
     */
    private LocalPageFragmentBinding(@NonNull LinearLayout rootView, @NonNull CoordinatorLayout coordinator,
            @NonNull CollapsingToolbarLayout ctlLayout, @NonNull FrameLayout flTopBarLayout,
            @NonNull LocalHeaderView llHeader, @NonNull AppBarLayout mAppBarLayout,
            @NonNull LinearLayout mLlLocalLocation, @NonNull LinearLayout mLlPublish,
            @NonNull SmartRefreshLayout mRefreshLayout, @NonNull MagicIndicator mTabLayout,
            @NonNull TextView mTvLocalLocationName, @NonNull ViewPagerFixed mViewPager,
            @NonNull ConstraintLayout toolBar) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.ctlLayout = ctlLayout;
        this.flTopBarLayout = flTopBarLayout;
        this.llHeader = llHeader;
        this.mAppBarLayout = mAppBarLayout;
        this.mLlLocalLocation = mLlLocalLocation;
        this.mLlPublish = mLlPublish;
        this.mRefreshLayout = mRefreshLayout;
        this.mTabLayout = mTabLayout;
        this.mTvLocalLocationName = mTvLocalLocationName;
        this.mViewPager = mViewPager;
        this.toolBar = toolBar;
    }

    /**
     * Narrows the View return type declared by ViewBinding to LinearLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout params,
     * and the root stays detached until the caller adds it.
     */
    @NonNull
    public static LocalPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be built from the root's layout_
        // attributes. Attaching is always false here and done by hand below, so the inflated root,
        // not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.local_page_fragment, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalPageFragmentBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, after a break, it still holds the id of the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // falling through to the error path. Lookups run in field order, so only the first missing
        // id is reported.
        missingId: {
            id = R.id.coordinator;
            // findChildViewById searches the views below the root, not the root itself, and yields
            // null when no view has the id.
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.ctl_layout;
            CollapsingToolbarLayout ctlLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctlLayout == null) {
                break missingId;
            }

            id = R.id.fl_top_bar_layout;
            FrameLayout flTopBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (flTopBarLayout == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LocalHeaderView llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.mAppBarLayout;
            AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (mAppBarLayout == null) {
                break missingId;
            }

            id = R.id.mLlLocalLocation;
            LinearLayout mLlLocalLocation = ViewBindings.findChildViewById(rootView, id);
            if (mLlLocalLocation == null) {
                break missingId;
            }

            id = R.id.mLlPublish;
            LinearLayout mLlPublish = ViewBindings.findChildViewById(rootView, id);
            if (mLlPublish == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
                break missingId;
            }

            id = R.id.mTabLayout;
            MagicIndicator mTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTabLayout == null) {
                break missingId;
            }

            id = R.id.mTvLocalLocationName;
            TextView mTvLocalLocationName = ViewBindings.findChildViewById(rootView, id);
            if (mTvLocalLocationName == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPagerFixed mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.toolBar;
            ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new LocalPageFragmentBinding((LinearLayout) rootView, coordinator, ctlLayout,
                    flTopBarLayout, llHeader, mAppBarLayout, mLlLocalLocation, mLlPublish,
                    mRefreshLayout, mTabLayout, mTvLocalLocationName, mViewPager, toolBar);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // toolBar is reported as ...:id/toolBar rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
