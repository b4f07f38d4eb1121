/*
 * Binds the local secondhand main layout. inflate builds R.layout.local_secondhand_main_layout,
 * and bind requires fragment_container, magic_indicator and tv_filter under a ConstraintLayout
 * root but exposes only the indicator and the filter text. The first missing id is reported
 * through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class LocalSecondhandMainBinding implements ViewBinding {
    public final MagicIndicator magicIndicator;
    public final TextView tvFilter;
    public final ConstraintLayout rootView;

    public LocalSecondhandMainBinding(ConstraintLayout rootView, MagicIndicator magicIndicator, TextView tvFilter) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.tvFilter = tvFilter;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LocalSecondhandMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalSecondhandMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; a true attachToParent
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.local_secondhand_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalSecondhandMainBinding bind(@NonNull View rootView) {
        // fragment_container is required but not kept; a caller that needs it has to look it up
        // from getRoot().
        int i = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildView(i, rootView);
        if (fragmentContainer != null) {
            // Each later lookup has its own iN, which its else branch copies into i; for example,
            // a missing magic_indicator sets i = i2 and the message names magic_indicator.
            int i2 = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildView(i2, rootView);
            if (magicIndicator != null) {
                int i3 = R.id.tv_filter;
                TextView tvFilter = (TextView) ViewFinder.findChildView(i3, rootView);
                if (tvFilter != null) {
                    return new LocalSecondhandMainBinding((ConstraintLayout) rootView, magicIndicator, tvFilter);
                }
                i = i3;
            } else {
                i = i2;
            }
        }
        // Resolves the first missing id to its resource name; if Failures.fail returns, bind
        // returns null.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
