/*
 * Binds the homepage_v3_limitbuy_tab_item_layout layout. bind requires tv_tab_desc as a
 * ShapeTextView and tv_tab_time as a TextView but stores neither, so the binding exposes only the
 * LinearLayout root and callers must look up those two views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class HomepageLimitbuyTabItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public HomepageLimitbuyTabItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomepageLimitbuyTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageLimitbuyTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the item's own root. The parent only supplies
        // layout params, and attaching below needs it non-null.
        View root = inflater.inflate(R.layout.homepage_v3_limitbuy_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageLimitbuyTabItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first missing view.
        int id;
        missingId: {
            id = R.id.tv_tab_desc;
            ShapeTextView tvTabDesc = (ShapeTextView) ViewFinder.findChild(id, rootView);
            if (tvTabDesc == null) {
                break missingId;
            }

            id = R.id.tv_tab_time;
            TextView tvTabTime = (TextView) ViewFinder.findChild(id, rootView);
            if (tvTabTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new HomepageLimitbuyTabItemBinding((LinearLayout) rootView);
        }
        // Example: if tv_tab_desc is found but tv_tab_time is not, id is R.id.tv_tab_time and its
        // resolved name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
