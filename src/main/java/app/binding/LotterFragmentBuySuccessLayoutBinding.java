/*
 * Binds the buy success layout: a LinearLayout root with two RoundTextView buttons and a
 * TargetModelBannerView, all required. bind checks them in the order back, detail, banner. The
 * first one absent ends the search, and bind reports its id through Failures.fail and returns
 * null. Both inflate overloads inflate this layout, optionally add it to the parent, then run bind
 * on the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.TargetModelBannerView;

import errors.Failures;

import views.ViewFinder;

public final class LotterFragmentBuySuccessLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Found under rtv_back; detailButton comes from rtv_detail and bottomAdView from
     * tmbBottomAdView.
     */
    @NonNull
    public final RoundTextView backButton;

    @NonNull
    public final RoundTextView detailButton;

    @NonNull
    public final TargetModelBannerView bottomAdView;

    public LotterFragmentBuySuccessLayoutBinding(@NonNull LinearLayout root, @NonNull RoundTextView backButton,
            @NonNull RoundTextView detailButton, @NonNull TargetModelBannerView bottomAdView) {
        this.root = root;
        this.backButton = backButton;
        this.detailButton = detailButton;
        this.bottomAdView = bottomAdView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LotterFragmentBuySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotterFragmentBuySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the view handed to bind is the layout root and not parent;
        // addView below does the attaching, once, when attachToParent is true.
        View root = inflater.inflate(R.layout.lotter_fragment_buy_success_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotterFragmentBuySuccessLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still holding the id just tried. For example, a
        // missing tmbBottomAdView is reported by that name only after both buttons were found.
        missingId: {
            id = R.id.rtv_back;
            RoundTextView backButton = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.rtv_detail;
            RoundTextView detailButton = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
            if (detailButton == null) {
                break missingId;
            }

            id = R.id.tmbBottomAdView;
            TargetModelBannerView bottomAdView = (TargetModelBannerView) ViewFinder.findChildViewById(id, rootView);
            if (bottomAdView == null) {
                break missingId;
            }

            // Only reached once all three views exist; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new LotterFragmentBuySuccessLayoutBinding((LinearLayout) rootView, backButton, detailButton, bottomAdView);
        }
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
