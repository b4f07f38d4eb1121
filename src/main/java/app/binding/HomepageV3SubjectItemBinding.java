/*
 * Binds one subject item layout: a ConstraintLayout root with four required children, which are
 * count, description and name TextViews and a SimpleDraweeViewEx image. bind looks the children up
 * by id in a fixed order and stops at the first missing one. It reports that id through
 * Failures.fail and returns null instead of a binding. The inflate overloads inflate the item
 * layout and hand its root to bind, so every path to a binding runs the same checks.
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

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import errors.Failures;

import views.ViewFinder;

public final class HomepageV3SubjectItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final SimpleDraweeViewEx imageView;

    @NonNull
    public final TextView nameView;

    public HomepageV3SubjectItemBinding(@NonNull ConstraintLayout root, @NonNull TextView countView,
            @NonNull TextView descView, @NonNull SimpleDraweeViewEx imageView, @NonNull TextView nameView) {
        this.root = root;
        this.countView = countView;
        this.descView = descView;
        this.imageView = imageView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HomepageV3SubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageV3SubjectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // parameters while still returning the item root; addView then attaches it once.
        View root = inflater.inflate(R.layout.homepage_v3_subject_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageV3SubjectItemBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it holds the first missing id.
        // For example, if subject_count is found but subject_desc is not, the message names
        // subject_desc and subject_img is never looked up.
        missingId: {
            id = R.id.subject_count;
            TextView countView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (countView == null) {
                break missingId;
            }

            id = R.id.subject_desc;
            TextView descView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (descView == null) {
                break missingId;
            }

            id = R.id.subject_img;
            SimpleDraweeViewEx imageView = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.subject_name;
            TextView nameView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (nameView == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new HomepageV3SubjectItemBinding((ConstraintLayout) rootView, countView, descView, imageView, nameView);
        }
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
