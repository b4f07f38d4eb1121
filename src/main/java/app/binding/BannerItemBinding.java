/*
 * Builds a typed holder for a banner item layout whose root is a LinearLayout: inflate loads the
 * layout and hands its root to bind, which confirms that the img_banner_item child exists before
 * wrapping the root. A missing child ends in Failures.fail with that child's resource name, and
 * the image itself is not kept in a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class BannerItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public BannerItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view; attachment happens on the next lines, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.mall_home_head_banner_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_banner_item;
            ImageView imgBannerItem = ViewFinder.findChildViewById(R.id.img_banner_item, rootView);
            if (imgBannerItem == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new BannerItemBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
