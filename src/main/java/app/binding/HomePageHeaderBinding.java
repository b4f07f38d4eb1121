package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.widget.ImgTextActionView;

/**
 * View binding for the home page header layout. It holds the publish action view and the search
 * view under a ConstraintLayout root.
 */
public final class HomePageHeaderBinding implements viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImgTextActionView actionPublish;
    public final ShapeTextView homeSearchView
            ;

    public HomePageHeaderBinding(ConstraintLayout rootLayout, ImgTextActionView actionPublish, ShapeTextView homeSearchView) {
        this.rootLayout = rootLayout;
        this.actionPublish = actionPublish;
        this.homeSearchView = homeSearchView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The layout is inflated detached and then added to the parent when attachToParent is true.
     * This keeps the returned root equal to the inflated layout's root.
     */
    @NonNull
    public static HomePageHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(com.quatenix.dormelix.R.layout.home_page_header_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePageHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Checks the publish action first, then the search view. viewId tracks the current lookup, so
     * a failure names the first missing one.
     */
    @NonNull
    public static HomePageHeaderBinding bind(@NonNull View rootView) {
        int viewId = com.quatenix.dormelix.R.id.action_publish;
        ImgTextActionView actionPublish = (ImgTextActionView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.action_publish, rootView);
        if (actionPublish != null) {
            viewId = com.quatenix.dormelix.R.id.stv_homepage_search;
            ShapeTextView homeSearchView = (ShapeTextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.stv_homepage_search, rootView);
            if (homeSearchView != null) {
                return new HomePageHeaderBinding((ConstraintLayout) rootView, actionPublish, homeSearchView);
            }
        }
        // Report the first required view that was not found
        util.Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        // Only reached if the failure call returns, in which case null is returned despite
        // @NonNull.
        return null;
    }
}
