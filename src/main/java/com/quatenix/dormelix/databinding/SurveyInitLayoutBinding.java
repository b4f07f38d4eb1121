/*
 * Binds a layout whose root is a ConstraintLayout and which exposes no child views, so the binding
 * holds only its root.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

public final class SurveyInitLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private SurveyInitLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SurveyInitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyInitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.survey_init_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SurveyInitLayoutBinding bind(@NonNull View rootView) {
        // With no children to find, the only check is on rootView itself. A null root raises a
        // NullPointerException whose message is just rootView, and a root that is not a
        // ConstraintLayout fails the cast.
        if (rootView != null) {
            return new SurveyInitLayoutBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
