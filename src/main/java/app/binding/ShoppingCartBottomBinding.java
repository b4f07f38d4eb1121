/*
 * Binds the bottom action bar of a shopping cart: a checkout button, a select-all icon, a middle
 * LinearLayout and four text views inside a RelativeLayout root. inflate forwards to bind, which
 * looks up the seven children in a fixed order through ViewFinder.findChildView. It builds the
 * binding when all are present. Otherwise it reports the first missing id, by resource name,
 * through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class ShoppingCartBottomBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final Button btnCheckout;

    public final ImageView ivSelectAll;

    public final LinearLayout mallShopBottomMid;

    public final TextView tvAmountText;

    public final TextView tvAmountTitle;

    public final TextView tvSaveAmount;

    public final TextView tvSelectText;

    /**
     * Parameters follow the field order; bind is the only shown caller and passes only views it
     * has checked against null.
     */
    public ShoppingCartBottomBinding(RelativeLayout rootView, Button btnCheckout,
                                     ImageView ivSelectAll, LinearLayout mallShopBottomMid,
                                     TextView tvAmountText, TextView tvAmountTitle,
                                     TextView tvSaveAmount, TextView tvSelectText) {
        this.rootView = rootView;
        this.btnCheckout = btnCheckout;
        this.ivSelectAll = ivSelectAll;
        this.mallShopBottomMid = mallShopBottomMid;
        this.tvAmountText = tvAmountText;
        this.tvAmountTitle = tvAmountTitle;
        this.tvSaveAmount = tvSaveAmount;
        this.tvSelectText = tvSelectText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingCartBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingCartBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // A non-null parent shapes the layout params only; attachToParent true adds the root
        // afterwards and so needs a parent.
        View root = inflater.inflate(R.layout.shoppingcart_include_bottm_action_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingCartBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in constructor order, so if btn_checkout is present but iv_select_all is
        // not, the message names iv_select_all and the remaining five are skipped.
        missingId: {
            id = R.id.btn_checkout;
            Button btnCheckout = (Button) ViewFinder.findChildView(id, rootView);
            if (btnCheckout == null) {
                break missingId;
            }

            id = R.id.iv_select_all;
            ImageView ivSelectAll = (ImageView) ViewFinder.findChildView(id, rootView);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.mall_shop_bottom_mid;
            LinearLayout mallShopBottomMid = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (mallShopBottomMid == null) {
                break missingId;
            }

            // The cast sits between the lookups, so it runs only after the first three views are
            // found; a root that is not a RelativeLayout then throws ClassCastException instead of
            // being reported through Failures.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.tv_amount_text;
            TextView tvAmountText = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvAmountText == null) {
                break missingId;
            }

            id = R.id.tv_amount_title;
            TextView tvAmountTitle = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvAmountTitle == null) {
                break missingId;
            }

            id = R.id.tv_save_amount;
            TextView tvSaveAmount = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvSaveAmount == null) {
                break missingId;
            }

            // tv_select_text is the last requirement, so it is reported only once all six earlier
            // views have been found.
            id = R.id.tv_select_text;
            TextView tvSelectText = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvSelectText == null) {
                break missingId;
            }

            return new ShoppingCartBottomBinding(mainLayout, btnCheckout, ivSelectAll,
                    mallShopBottomMid, tvAmountText, tvAmountTitle, tvSaveAmount, tvSelectText);
        }
        // id still holds the lookup that broke out, and only that one is named even if later views
        // would also be missing.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
