/*
 * Binds the local_page_tab_item_layout layout, a ConstraintLayout root holding the Guideline
 * glTextBaseline and the TextView tabTitle. The two inflate methods end in bind, which checks
 * glTextBaseline first and tabTitle second. It builds the object only when both exist and
 * otherwise throws with the missing id's resource name.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class LocalPageTabItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a view in the tree like any other, so it is found by id, and a layout without
     * it fails bind just as a missing TextView would.
     */
    @NonNull
    public final Guideline glTextBaseline;

    @NonNull
    public final TextView tabTitle;

    private LocalPageTabItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glTextBaseline, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.glTextBaseline = glTextBaseline;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalPageTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalPageTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the inflated ConstraintLayout itself.
        // Attaching is done afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.local_page_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalPageTabItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets either failed lookup skip the constructor. Because id was set
        // just before the failing lookup, the thrown message names that view.
        missingId: {
            id = R.id.gl_text_baseline;
            Guideline glTextBaseline = ViewBindings.findChildViewById(rootView, id);
            if (glTextBaseline == null) {
                break missingId;
            }

            id = R.id.tab_title;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new LocalPageTabItemLayoutBinding((ConstraintLayout) rootView, glTextBaseline,
                    tabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
