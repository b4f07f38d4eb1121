/*
 * Binds one homepage tab item: a ConstraintLayout root with a Guideline, an ImageView flag and a
 * TextView title. Both inflate overloads end in bind, which looks up the three children in order.
 * It returns the binding only when all three are present and otherwise throws with the name of the
 * first absent ID.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class HomepageV3TabItemLayoutBinding implements ViewBinding {
    @NonNull
    public final Guideline textBaseline;
    @NonNull
    public final ImageView tabFlag;
    @NonNull
    public final TextView tabTitle;
    @NonNull
    private final ConstraintLayout rootView;

    private HomepageV3TabItemLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull Guideline textBaseline2, @NonNull ImageView tabFlag2, @NonNull TextView tabTitle2) {
        this.rootView = rootView2;
        this.textBaseline = textBaseline2;
        this.tabFlag = tabFlag2;
        this.tabTitle = tabTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent but not attached. When attachToParent is true it
        // is added here, which requires a non-null parent.
        View root = inflater.inflate(R.layout.homepage_v3_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3TabItemLayoutBinding bind(@NonNull View rootView2) {
        // The Guideline is looked up like any other child, so a tree without gl_text_baseline
        // fails here. In that case id still holds R.id.gl_text_baseline and the lookups for
        // tab_flag and tab_title are skipped.
        int id = R.id.gl_text_baseline;
        Guideline textBaseline2 = (Guideline) ViewBindings.findChildViewById(rootView2, R.id.gl_text_baseline);
        if (textBaseline2 != null) {
            id = R.id.tab_flag;
            ImageView tabFlag2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.tab_flag);
            if (tabFlag2 != null) {
                id = R.id.tab_title;
                TextView tabTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tab_title);
                if (tabTitle2 != null) {
                    // The root cast comes last, so a complete set of children under a root that is
                    // not a ConstraintLayout still ends in a ClassCastException.
                    return new HomepageV3TabItemLayoutBinding((ConstraintLayout) rootView2, textBaseline2, tabFlag2, tabTitle2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
