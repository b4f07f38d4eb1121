/*
 * Binds one subject entry: a ConstraintLayout root holding an image, a name, a description and a
 * count. The inflate overloads create the view tree and hand it to bind, which finds the four
 * children one after another. It returns a binding only when all four exist, so callers can use
 * every public field without null checks.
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

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class HomepageV3SubjectItemBinding implements ViewBinding {
    @NonNull
    public final TextView subjectCount;
    @NonNull
    public final TextView subjectDesc;
    @NonNull
    public final SimpleDraweeViewEx subjectImg;
    @NonNull
    public final TextView subjectName;
    @NonNull
    private final ConstraintLayout rootView;

    private HomepageV3SubjectItemBinding(@NonNull ConstraintLayout rootView2, @NonNull TextView subjectCount2, @NonNull TextView subjectDesc2, @NonNull SimpleDraweeViewEx subjectImg2, @NonNull TextView subjectName2) {
        this.rootView = rootView2;
        this.subjectCount = subjectCount2;
        this.subjectDesc = subjectDesc2;
        this.subjectImg = subjectImg2;
        this.subjectName = subjectName2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageV3SubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3SubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent for layout params but left detached. It is added
        // only when attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.homepage_v3_subject_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3SubjectItemBinding bind(@NonNull View rootView2) {
        // id tracks the lookup in progress across the nested checks. If subject_count,
        // subject_desc and subject_img are found but subject_name is not, id is R.id.subject_name
        // when the throw is reached.
        int id = R.id.subject_count;
        TextView subjectCount2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subject_count);
        if (subjectCount2 != null) {
            id = R.id.subject_desc;
            TextView subjectDesc2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subject_desc);
            if (subjectDesc2 != null) {
                id = R.id.subject_img;
                // The cast requires the view with this ID to be a SimpleDraweeViewEx or a
                // subclass. Otherwise a ClassCastException is thrown before the null check.
                SimpleDraweeViewEx subjectImg2 = (SimpleDraweeViewEx) ViewBindings.findChildViewById(rootView2, R.id.subject_img);
                if (subjectImg2 != null) {
                    id = R.id.subject_name;
                    TextView subjectName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subject_name);
                    if (subjectName2 != null) {
                        return new HomepageV3SubjectItemBinding((ConstraintLayout) rootView2, subjectCount2, subjectDesc2, subjectImg2, subjectName2);
                    }
                }
            }
        }
        // getResourceName converts the recorded ID to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
