/*
 * Gives typed access to a tab item layout whose root view is itself a ShapeTextView, so there are
 * no child views to look up. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and hands the root to bind; bind only casts that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;

public final class CommunityTabItemBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    public CommunityTabItemBinding(@NonNull ShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityTabItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params;
        // attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.homepage_v3_community_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityTabItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            Failures.fail("rootView");
            return null;
        }

        // The cast throws ClassCastException if the inflated root is not a ShapeTextView.
        return new CommunityTabItemBinding((ShapeTextView) rootView);
    }
}
