/*
 * Checks that a tab item layout with a ConstraintLayout root has its guideline and its title. bind
 * looks up both under the root through ViewFinder.findChildView, and on success keeps only the
 * root. A missing view is reported by its resource name through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class LocalPageTabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LocalPageTabItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalPageTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalPageTabItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; with attachToParent true the
        // view is added by hand, so the parent must then be non-null.
        View root = inflater.inflate(R.layout.local_page_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalPageTabItemBinding bind(@NonNull View rootView) {
// Leaves the block with the id of the first view that is missing.
        int id;
        // id always holds the id of the current lookup, so a break reports the first of the two
        // views that is missing, with gl_text_baseline checked before tab_title.
        missingId:
        {
            id = R.id.gl_text_baseline;
            Guideline glTextBaseline = (Guideline) ViewFinder.findChildView(id, rootView);
            if (glTextBaseline == null) {
                break missingId;
            }

            id = R.id.tab_title;
            TextView tabTitle = (TextView) ViewFinder.findChildView(id, rootView);
            if (tabTitle == null) {
                break missingId;
            }

            // Both children are required, but neither is passed on, so callers can reach them only
            // by searching from rootView themselves.
            return new LocalPageTabItemBinding((ConstraintLayout) rootView);
        }
        // The id is turned into its full resource name only on failure, and the lookup happens
        // against the root's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
