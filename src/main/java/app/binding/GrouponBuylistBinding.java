/*
 * Wraps the groupon buy list layout, a LinearLayout root that holds a hint TextView. inflate loads
 * the layout and defers to bind, which fetches tv_hint_lable and builds the binding with it, or
 * reports the missing id through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class GrouponBuylistBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView hintLabel;

    public GrouponBuylistBinding(LinearLayout rootView, TextView hintLabel) {
        this.rootView = rootView;
        this.hintLabel = hintLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GrouponBuylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrouponBuylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater uses parent only for layout params; the
        // explicit addView below attaches the view, and that requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.groupon_buylist_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrouponBuylistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_hint_lable;
            TextView hintLabel = ViewFinder.findChildViewById(R.id.tv_hint_lable, rootView);
            if (hintLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new GrouponBuylistBinding((LinearLayout) rootView, hintLabel);
        }
        // The rest of this method runs only when the hint lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
