/*
 * Binds the lotter_fragment_buy_layout layout to typed fields. Its root is a RelativeLayout
 * holding address, coupon, goods, amount and period views and an OK button. inflate builds the
 * tree and hands it to bind, which finds each child by resource ID in a fixed order, casts it, and
 * stops at the first one that is missing, reporting its ID through Failures.fail. Several fields
 * are named differently from their IDs: amount comes from tv_amount_text, addressLayout from
 * layout_add_addr, and address from tv_address. Renaming an ID in the layout therefore has to be
 * matched in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/**
 * Immutable holder. All fields are final and set once by the constructor.
 */
public final class LotterFragmentBuyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addrFrame;

    @NonNull
    public final TextView address;

    @NonNull
    public final RoundRelativeLayout addressLayout;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView amountName;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView consignee;

    @NonNull
    public final RoundTextView couponTotal;

    @NonNull
    public final FrameLayout flCouponFrame;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final ImageView ivLotterGoods;

    @NonNull
    public final TextView period;

    @NonNull
    public final RelativeLayout rlSelectCoupon;

    @NonNull
    public final TextView tel;

    /**
     * The parameters come in a different order from the fields. After the root come the
     * containers, button and image, then the round layout and coupon row, then the text views; for
     * example, address is the eighth argument. Many parameters share the TextView type, so
     * swapping two of them still compiles.
     */
    public LotterFragmentBuyBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout addrFrame, @NonNull Button btnOk,
            @NonNull FrameLayout flCouponFrame, @NonNull ImageView ivLotterGoods,
            @NonNull RoundRelativeLayout addressLayout, @NonNull RelativeLayout rlSelectCoupon,
            @NonNull TextView address, @NonNull TextView amountName, @NonNull TextView amount,
            @NonNull TextView consignee, @NonNull RoundTextView couponTotal,
            @NonNull TextView goodsName, @NonNull TextView period, @NonNull TextView tel) {
        this.rootView = rootView;
        this.addrFrame = addrFrame;
        this.address = address;
        this.addressLayout = addressLayout;
        this.amount = amount;
        this.amountName = amountName;
        this.btnOk = btnOk;
        this.consignee = consignee;
        this.couponTotal = couponTotal;
        this.flCouponFrame = flCouponFrame;
        this.goodsName = goodsName;
        this.ivLotterGoods = ivLotterGoods;
        this.period = period;
        this.rlSelectCoupon = rlSelectCoupon;
        this.tel = tel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LotterFragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotterFragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout's own root. Attaching
        // happens explicitly below and needs a non-null parent.
        View root = inflater.inflate(R.layout.lotter_fragment_buy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotterFragmentBuyBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so when a lookup returns null, id names the view
        // the failure message reports.
        int id;
        // Labeled block: a break jumps past the constructor call to the failure report.
        missingId: {
            id = R.id.addr_frame;
            LinearLayout addrFrame = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (addrFrame == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            // The element with btn_ok must be a Button or a subclass, or the cast throws
            // ClassCastException.
            Button btnOk = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.fl_coupon_frame;
            FrameLayout flCouponFrame = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (flCouponFrame == null) {
                break missingId;
            }

            id = R.id.iv_go;
            ImageView ivGo = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivGo == null) {
                break missingId;
            }

            id = R.id.iv_lotter_goods;
            ImageView ivLotterGoods = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivLotterGoods == null) {
                break missingId;
            }

            id = R.id.layout_add_addr;
            // Looked up by layout_add_addr but stored as addressLayout. The cast needs a
            // RoundRelativeLayout at that ID.
            RoundRelativeLayout addressLayout = (RoundRelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.rl_bottom_settlement;
            RelativeLayout rlBottomSettlement = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (rlBottomSettlement == null) {
                break missingId;
            }

            id = R.id.rl_select_coupon;
            RelativeLayout rlSelectCoupon = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (rlSelectCoupon == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView address = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (address == null) {
                break missingId;
            }

            id = R.id.tv_amount_name;
            TextView amountName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (amountName == null) {
                break missingId;
            }

            id = R.id.tv_amount_text;
            // tv_amount_text fills the amount field, while tv_amount_name above fills amountName;
            // mixing the two would swap the label and the value.
            TextView amount = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (amount == null) {
                break missingId;
            }

            id = R.id.tv_consignee;
            TextView consignee = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (consignee == null) {
                break missingId;
            }

            id = R.id.tv_coupon_total;
            // The element with tv_coupon_total must be a RoundTextView, so the cast succeeds.
            RoundTextView couponTotal = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
            if (couponTotal == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView goodsName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.tv_period;
            TextView period = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (period == null) {
                break missingId;
            }

            id = R.id.tv_selected_lable;
            TextView tvSelectedLable = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvSelectedLable == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tel = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tel == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, not the order of the lookups
            // or of the fields. The root cast needs the layout's outermost element to be a
            // RelativeLayout.
            return new LotterFragmentBuyBinding((RelativeLayout) rootView, addrFrame, btnOk,
                    flCouponFrame, ivLotterGoods, addressLayout, rlSelectCoupon, address,
                    amountName, amount, consignee, couponTotal, goodsName, period, tel);
        }
        // Reached only by a break. id still holds the ID of the failed lookup, and getResourceName
        // turns it into a readable type/name form.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
