/*
 * Binds the subject header: a ConstraintLayout root with a ShapeTextView line, a TextView for the
 * subject type and a spacer view at the top. bind finds the three children by ID in a fixed order
 * and constructs the binding only when all three are present. The inflate overloads build the view
 * tree and hand it to bind.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class HomepageV3SubjectHeaderBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView lineView;
    @NonNull
    public final TextView subjectType;
    @NonNull
    public final View topViewGap;
    @NonNull
    private final ConstraintLayout rootView;

    private HomepageV3SubjectHeaderBinding(@NonNull ConstraintLayout rootView2, @NonNull ShapeTextView lineView2, @NonNull TextView subjectType2, @NonNull View topViewGap2) {
        this.rootView = rootView2;
        this.lineView = lineView2;
        this.subjectType = subjectType2;
        this.topViewGap = topViewGap2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3SubjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3SubjectHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params without receiving it. It is added afterwards
        // on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.homepage_v3_subject_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3SubjectHeaderBinding bind(@NonNull View rootView2) {
        // id is reassigned before each lookup, so the throw names the first child that was not
        // found. For example, a tree with line_view but no subject_type fails with
        // R.id.subject_type, and top_view_gap is never searched.
        int id = R.id.line_view;
        ShapeTextView lineView2 = (ShapeTextView) ViewBindings.findChildViewById(rootView2, R.id.line_view);
        if (lineView2 != null) {
            id = R.id.subject_type;
            TextView subjectType2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subject_type);
            if (subjectType2 != null) {
                id = R.id.top_view_gap;
                // top_view_gap is typed as a plain View, so no cast can fail for it.
                View topViewGap2 = ViewBindings.findChildViewById(rootView2, R.id.top_view_gap);
                if (topViewGap2 != null) {
                    return new HomepageV3SubjectHeaderBinding((ConstraintLayout) rootView2, lineView2, subjectType2, topViewGap2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
