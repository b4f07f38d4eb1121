package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for the fishfarm map navigation layout. It holds the root and three child views,
 * each checked to exist when the binding is built.
 */
public final class FishfarmMapNavBinding implements viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView addressView;
    public final TextView titleView;
    public final Button navMapButton;

    public FishfarmMapNavBinding(LinearLayout rootLayout, TextView addressView, TextView titleView, Button navMapButton) {
        this.rootLayout = rootLayout;
        this.addressView = addressView;
        this.titleView = titleView;
        this.navMapButton = navMapButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with attachToRoot false so that bind() always receives the layout's own root rather
     * than the parent. The root is then added to the parent only when attachToParent is set.
     */
    @NonNull
    public static FishfarmMapNavBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(com.quatenix.dormelix.R.layout.fishfarm_map_nav_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishfarmMapNavBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is missing.
     * viewId always names the view being checked, so the failure message reports that one. The
     * root is cast to LinearLayout, so the layout's root element must be a LinearLayout.
     */
    @NonNull
    public static FishfarmMapNavBinding bind(@NonNull View rootView) {
        int viewId = com.quatenix.dormelix.R.id.fishfarm_address;
        TextView addressView = (TextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.fishfarm_address, rootView);
        if (addressView != null) {
            viewId = com.quatenix.dormelix.R.id.fishfarm_title;
            TextView titleView = (TextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.fishfarm_title, rootView);
            if (titleView != null) {
                viewId = com.quatenix.dormelix.R.id.nav_map;
                Button navMapButton = (Button) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.nav_map, rootView);
                if (navMapButton != null) {
                    return new FishfarmMapNavBinding((LinearLayout) rootView, addressView, titleView, navMapButton);
                }
            }
        }
        // Report the first required view that was not found
        util.Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        // Reached only if Errors.fail returns normally. Callers would then get null in spite of
        // the @NonNull annotation.
        return null;
    }
}
