/*
 * Wraps a coupon freight item layout rooted at a RoundLinearLayout and exposes its three images,
 * four text views and WaveView as final fields. Both inflate overloads load the layout and finish
 * in bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * lookup returns non-null. Otherwise the id of the failed lookup is turned into its resource name
 * and passed to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.WaveView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class CouponFreightItemBinding implements ViewBinding {
    public final RoundLinearLayout rootView;

    public final ImageView couponArrow;

    public final ImageView couponIcon;

    public final ImageView usedIcon;

    public final TextView requireText;

    public final TextView timeText;

    public final TextView descText;

    public final TextView rangeText;

    public final WaveView waveView;

    public CouponFreightItemBinding(RoundLinearLayout rootView,
            ImageView couponArrow, ImageView couponIcon,
            ImageView usedIcon, TextView requireText, TextView timeText,
            TextView descText, TextView rangeText, WaveView waveView) {
        this.rootView = rootView;
        this.couponArrow = couponArrow;
        this.couponIcon = couponIcon;
        this.usedIcon = usedIcon;
        this.requireText = requireText;
        this.timeText = timeText;
        this.descText = descText;
        this.rangeText = rangeText;
        this.waveView = waveView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponFreightItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root is inflated without layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponFreightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root params suited to parent
        // but leaves the adding to the branch below; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.mine_coupons_freight_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponFreightItemBinding bind(@NonNull View rootView) {
        // Every required child view is checked in turn; the first missing one is reported by its id.
        int id;
        // id is overwritten before each lookup, so after a break it holds exactly the id that came
        // back null; if iv_isused is absent, for example, the first two lookups pass and id ends
        // as R.id.iv_isused.
        missingId: {
            id = R.id.coupon_arrow;
            ImageView couponArrow = ViewFinder.findChildViewById(R.id.coupon_arrow, rootView);
            if (couponArrow == null) {
                break missingId;
            }

            id = R.id.iv_coupons_icon;
            ImageView couponIcon = ViewFinder.findChildViewById(R.id.iv_coupons_icon, rootView);
            if (couponIcon == null) {
                break missingId;
            }

            id = R.id.iv_isused;
            ImageView usedIcon = ViewFinder.findChildViewById(R.id.iv_isused, rootView);
            if (usedIcon == null) {
                break missingId;
            }

            // The cast comes after the first three lookups, so a root of another type throws
            // ClassCastException only once those children have been found.
            RoundLinearLayout root = (RoundLinearLayout) rootView;

            id = R.id.require_txt;
            TextView requireText = ViewFinder.findChildViewById(R.id.require_txt, rootView);
            if (requireText == null) {
                break missingId;
            }

            id = R.id.time_txt;
            TextView timeText = ViewFinder.findChildViewById(R.id.time_txt, rootView);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = ViewFinder.findChildViewById(R.id.tv_desc, rootView);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_range_txt;
            TextView rangeText = ViewFinder.findChildViewById(R.id.tv_range_txt, rootView);
            if (rangeText == null) {
                break missingId;
            }

            id = R.id.waveView;
            WaveView waveView = ViewFinder.findChildViewById(R.id.waveView, rootView);
            if (waveView == null) {
                break missingId;
            }

            return new CouponFreightItemBinding(root, couponArrow, couponIcon, usedIcon,
                    requireText, timeText, descText, rangeText, waveView);
        }
        // getResourceName returns the full "package:type/entry" form, so the message names the
        // child as it appears in the layout rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
