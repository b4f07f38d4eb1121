/*
 * Binds a feed collection layout that is inflated directly into a caller-supplied parent, so the
 * parent itself becomes the binding's root. bind confirms that cancel_collect and collect_time
 * exist under that root but keeps no child references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class HomepageFeedCollectionBinding implements ViewBinding {
    public final View rootView;

    public HomepageFeedCollectionBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomepageFeedCollectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A parent is required; a null parent goes to Failures.fail with the parameter name, and
        // null is returned if that call returns.
        if (parent != null) {
            // The two-argument inflate attaches the inflated content to parent, so bind is given
            // parent rather than the inflated view.
            inflater.inflate(R.layout.homepage_v3_feed_collection_layout, parent);
            return bind(parent);
        }
        Failures.fail("parent");
        return null;
    }

    @NonNull
    public static HomepageFeedCollectionBinding bind(@NonNull View rootView) {
        int i = R.id.cancel_collect;
        RoundTextView cancelCollect = (RoundTextView) ViewFinder.findChildView(i, rootView);
        if (cancelCollect != null) {
            int i2 = R.id.collect_time;
            TextView collectTime = (TextView) ViewFinder.findChildView(i2, rootView);
            if (collectTime != null) {
                return new HomepageFeedCollectionBinding(rootView);
            }
            // Reached when collect_time is missing; a missing cancel_collect keeps i at its
            // initial id.
            i = i2;
        }
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
