/*
 * Binds the homepage_v3_subject_header layout, whose root is a ConstraintLayout, to fields for the
 * subject_type text and the top_view_gap view. inflate builds the tree and calls bind. bind finds
 * each child by ID in order and reports the first missing one through Failures.fail, with the same
 * labeled-break pattern as the other bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class HomepageV3SubjectHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subjectType;

    /**
     * Kept as a plain View, so bind needs no cast for it and any view class with this ID is
     * accepted.
     */
    @NonNull
    public final View topViewGap;

    public HomepageV3SubjectHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subjectType, @NonNull View topViewGap) {
        this.rootView = rootView;
        this.subjectType = subjectType;
        this.topViewGap = topViewGap;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomepageV3SubjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3SubjectHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root is returned. It is added to parent below
        // only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.homepage_v3_subject_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3SubjectHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup leaves this block with id naming the missing view.
        missingId: {
            id = R.id.line_view;
            ShapeTextView lineView = (ShapeTextView) ViewFinder.findChildViewById(id, rootView);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.subject_type;
            TextView subjectType = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (subjectType == null) {
                break missingId;
            }

            id = R.id.top_view_gap;
            View topViewGap = ViewFinder.findChildViewById(id, rootView);
            if (topViewGap == null) {
                break missingId;
            }

            // The root cast needs the layout's outermost element to be a ConstraintLayout;
            // otherwise it throws ClassCastException instead of reporting through Failures.fail.
            return new HomepageV3SubjectHeaderBinding((ConstraintLayout) rootView, subjectType,
                    topViewGap);
        }
        // id still holds the ID whose lookup returned null, so the message names that view.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
