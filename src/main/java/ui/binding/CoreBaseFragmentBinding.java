/*
 * View binding for the base fragment layout, holding only its RelativeLayout root. inflate creates
 * the view, adds it to the parent when asked, and passes it to bind, which wraps it directly.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.Failures;
import com.quatenix.dormelix.R;

import androidx.viewbinding.ViewBinding;

public final class CoreBaseFragmentBinding implements ViewBinding {
    public final RelativeLayout root;

    public CoreBaseFragmentBinding(RelativeLayout root) {
        this.root = root;
    }

    @NonNull
    public static CoreBaseFragmentBinding bind(@NonNull View view) {
        // A null view raises the rootView failure, and a view of the wrong type fails at the
        // RelativeLayout cast.
        if (view != null) {
            RelativeLayout layout = (RelativeLayout)view;
            return new CoreBaseFragmentBinding(layout);
        }
        Failures.throwNullPointer("rootView");
        return null;
    }

    @NonNull
    public static CoreBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the fragment layout rather than
        // the parent.
        View view = inflater.inflate(R.layout.core_basefragment_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
