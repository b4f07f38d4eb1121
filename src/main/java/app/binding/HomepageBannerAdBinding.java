/*
 * Binds the homepage banner ad card layout and exposes only its ConstraintLayout root. bind
 * requires the banner and item_bg children and reports the first one missing by resource name. It
 * keeps neither child, so neither can be reached through this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.youth.banner.Banner;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class HomepageBannerAdBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public HomepageBannerAdBinding(final ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomepageBannerAdBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageBannerAdBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Here parent only provides layout parameters, and the view is added to it afterwards when
        // attachToParent is true. That case needs a non-null parent.
        final View root = inflater.inflate(R.layout.homepage_v3_card_banner_ad_01_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageBannerAdBinding bind(@NonNull final View rootView) {
        // Required children are looked up in turn; the first missing one is reported below.
        int id;
        // The check order decides which id gets reported. With both children missing, the message
        // names banner, because it is checked first and the block exits there.
        missingId: {
            id = R.id.banner;
            final Banner banner = (Banner) ViewFinder.findChildViewById(R.id.banner, rootView);
            if (banner == null) {
                break missingId;
            }
            id = R.id.item_bg;
            final ShapeTextView itemBg = (ShapeTextView) ViewFinder.findChildViewById(R.id.item_bg, rootView);
            if (itemBg == null) {
                break missingId;
            }
            // Both children were found, but only the root is stored, cast to ConstraintLayout.
            return new HomepageBannerAdBinding((ConstraintLayout) rootView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
