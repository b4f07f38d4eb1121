/*
 * Wraps the inflated apply_parts_footer_view layout and exposes its root as a ShapeLinearLayout.
 * inflate builds the view and hands it to bind. bind has no children to look up, so it only checks
 * the view for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;

public final class ApplyPartsFooterBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public ApplyPartsFooterBinding(final ShapeLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyPartsFooterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyPartsFooterBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from
        // parent without adding the view to it. Attaching is done by hand below, and a true
        // attachToParent with a null parent throws NullPointerException at addView.
        final View root = inflater.inflate(R.layout.apply_parts_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyPartsFooterBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            Failures.fail("rootView");
            return null;
        }
        // A root that is not a ShapeLinearLayout makes this cast throw ClassCastException.
        return new ApplyPartsFooterBinding((ShapeLinearLayout) rootView);
    }
}
