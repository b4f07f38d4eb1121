/*
 * Binds the subject section, a ConstraintLayout root with one RecyclerView for the subject
 * entries. inflate builds the tree and hands it to bind, which finds the list by ID and either
 * builds the binding or throws if the list is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class HomepageV3SubjectLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView subjectList;
    @NonNull
    private final ConstraintLayout rootView;

    private HomepageV3SubjectLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull RecyclerView subjectList2) {
        this.rootView = rootView2;
        this.subjectList = subjectList2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3SubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3SubjectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params during inflation only. Attaching is a separate step
        // and needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.homepage_v3_subject_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3SubjectLayoutBinding bind(@NonNull View rootView2) {
        RecyclerView subjectList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv_subject);
        if (subjectList2 != null) {
            // The root cast runs only after the list is found, so a missing rv_subject is reported
            // before a wrong root type would be.
            return new HomepageV3SubjectLayoutBinding((ConstraintLayout) rootView2, subjectList2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.rv_subject)));
    }
}
