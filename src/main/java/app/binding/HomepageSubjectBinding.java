/*
 * Binds the homepage_v3_subject_layout layout, whose root is a ConstraintLayout, to a typed
 * reference to its single required RecyclerView. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind looks up rv_subject and, if it is
 * absent, passes its resource name to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class HomepageSubjectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSubject;

    public HomepageSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSubject) {
        this.rootView = rootView;
        this.rvSubject = rvSubject;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomepageSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.homepage_v3_subject_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageSubjectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block keeps the id of the first missing one.
        int id;
        missingId: {
            id = R.id.rv_subject;
            RecyclerView rvSubject = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (rvSubject == null) {
                break missingId;
            }

            // Reached only when rv_subject was found. The root must be a ConstraintLayout, or the
            // cast throws ClassCastException.
            return new HomepageSubjectBinding((ConstraintLayout) rootView, rvSubject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
