/*
 * Binds the subject screen's FrameLayout root to its three required children: a NoScrollViewPager
 * found by R.id.container, a CustomFabView found by R.id.fab and a MagicIndicator found by
 * R.id.tabLayout. inflate builds the tree from R.layout.subject_activity_main_layout. bind then
 * looks up the children in that order and returns the binding only when all three exist.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.view.NoScrollViewPager;
import com.quatenix.dormelix.Classes.lure.view.CustomFabView;
import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SubjectActivityMainLayoutBinding implements ViewBinding {

    @NonNull
    public final CustomFabView fabView;

    /**
     * This field is found under R.id.container, so renaming that ID in the layout must be matched
     * in bind.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    @NonNull
    private final FrameLayout rootView;

    /**
     * This field is found under R.id.tabLayout even though it is typed as MagicIndicator.
     */
    @NonNull
    public final MagicIndicator tabIndicator;

    private SubjectActivityMainLayoutBinding(@NonNull FrameLayout rootView, @NonNull NoScrollViewPager viewPager, @NonNull CustomFabView fabView, @NonNull MagicIndicator tabIndicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.fabView = fabView;
        this.tabIndicator = tabIndicator;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SubjectActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubjectActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subject_activity_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubjectActivityMainLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the thrown message names the first absent child.
        // For example, it names R.id.fab when the pager exists but the fab does not.
        int id = R.id.container;
        NoScrollViewPager noScrollViewPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, R.id.container);
        if (noScrollViewPager != null) {
            id = R.id.fab;
            CustomFabView customFabView = (CustomFabView) ViewBindings.findChildViewById(rootView, R.id.fab);
            if (customFabView != null) {
                id = R.id.tabLayout;
                MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                if (magicIndicator != null) {
                    // The root must be a FrameLayout, otherwise the cast throws
                    // ClassCastException.
                    return new SubjectActivityMainLayoutBinding((FrameLayout) rootView, noScrollViewPager, customFabView, magicIndicator);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
