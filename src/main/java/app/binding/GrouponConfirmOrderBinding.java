/*
 * Binds the groupon_order_confirmorder_fragment_layout layout into one object that holds typed,
 * final references to its views. Both inflate overloads inflate that layout and pass the new root
 * to bind. bind looks up each required child by id, casts it to its widget type and passes the
 * results to the constructor. Callers may also call bind directly on a root that was inflated
 * elsewhere. If a lookup fails, bind stops at that view and passes a message naming its resource
 * id to Failures.fail. The constructor sets every field once, and getRoot returns the root layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.roundview.RoundRelativeLayout;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.GNPayView;
import com.quatenix.dormelix.widget.OrderCouponLableView;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

/**
 * Holds seventeen child views plus the root. Two further children, rl_bottom_region and
 * rl_rule_detail_region, must exist for bind to succeed, but neither gets a field.
 */
public final class GrouponConfirmOrderBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so that view
     * must be a RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addrFrame;

    @NonNull
    public final TextView btnPay;

    @NonNull
    public final GNPayView gnPayview;

    @NonNull
    public final ImageView ivGoodsImage;

    @NonNull
    public final LinearLayout llRuleRegion;

    @NonNull
    public final RoundRelativeLayout layoutAddAddr;

    @NonNull
    public final ImageView ivRuleDetail;

    @NonNull
    public final OrderCouponLableView oclvExpress;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvColonelPrice;

    @NonNull
    public final TextView tvConsignee;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsTotal;

    @NonNull
    public final TextView tvGoodsType;

    @NonNull
    public final LinearLayout tvPaymentInfoLayout;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTel;

    /**
     * The parameter order differs from the field order: ivRuleDetail comes before layoutAddAddr
     * and llRuleRegion. A direct caller must follow this parameter list, not the field list. Each
     * argument is stored as given, with no null check.
     */
    public GrouponConfirmOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addrFrame,
            @NonNull TextView btnPay, @NonNull GNPayView gnPayview, @NonNull ImageView ivGoodsImage,
            @NonNull ImageView ivRuleDetail, @NonNull RoundRelativeLayout layoutAddAddr,
            @NonNull LinearLayout llRuleRegion, @NonNull OrderCouponLableView oclvExpress, @NonNull TextView tvAddress,
            @NonNull TextView tvColonelPrice, @NonNull TextView tvConsignee, @NonNull TextView tvGoodsName,
            @NonNull TextView tvGoodsTotal, @NonNull TextView tvGoodsType, @NonNull LinearLayout tvPaymentInfoLayout,
            @NonNull TextView tvPrice, @NonNull TextView tvTel) {
        this.rootView = rootView;
        this.addrFrame = addrFrame;
        this.btnPay = btnPay;
        this.gnPayview = gnPayview;
        this.ivGoodsImage = ivGoodsImage;
        this.ivRuleDetail = ivRuleDetail;
        this.layoutAddAddr = layoutAddAddr;
        this.llRuleRegion = llRuleRegion;
        this.oclvExpress = oclvExpress;
        this.tvAddress = tvAddress;
        this.tvColonelPrice = tvColonelPrice;
        this.tvConsignee = tvConsignee;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsTotal = tvGoodsTotal;
        this.tvGoodsType = tvGoodsType;
        this.tvPaymentInfoLayout = tvPaymentInfoLayout;
        this.tvPrice = tvPrice;
        this.tvTel = tvTel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GrouponConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the view itself. A non-null parent still
        // supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.groupon_order_confirmorder_fragment_layout, parent, false);
        // With attachToParent true the root is added through addView, so parent must then be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks every required child, so a layout that lacks one is reported here the same
        // way as when bind is called directly.
        return bind(root);
    }

    @NonNull
    public static GrouponConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Accepts any inflated view tree whose root is a RelativeLayout. The nineteen lookups run in a
     * fixed order and stop at the first null result.
     */
    @NonNull
    public static GrouponConfirmOrderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block keeps the id of the first missing one.
        int id;
        // Example: if addr_frame and btn_pay are found but gn_payview is not, id holds
        // R.id.gn_payview when the break runs, and no later lookup takes place.
        missingId: {
            id = R.id.addr_frame;
            LinearLayout addrFrame = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (addrFrame == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            TextView btnPay = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.gn_payview;
            GNPayView gnPayview = (GNPayView) ViewFinder.findChildViewById(id, rootView);
            if (gnPayview == null) {
                break missingId;
            }

            id = R.id.iv_goods_image;
            ImageView ivGoodsImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivGoodsImage == null) {
                break missingId;
            }

            id = R.id.iv_rule_detail;
            ImageView ivRuleDetail = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivRuleDetail == null) {
                break missingId;
            }

            id = R.id.layout_add_addr;
            RoundRelativeLayout layoutAddAddr = (RoundRelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutAddAddr == null) {
                break missingId;
            }

            id = R.id.ll_rule_region;
            LinearLayout llRuleRegion = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (llRuleRegion == null) {
                break missingId;
            }

            id = R.id.oclv_express;
            OrderCouponLableView oclvExpress = (OrderCouponLableView) ViewFinder.findChildViewById(id, rootView);
            if (oclvExpress == null) {
                break missingId;
            }

            // This view and the next one must exist for binding to succeed. Their results are used
            // only for this check and are not passed to the constructor.
            id = R.id.rl_bottom_region;
            RelativeLayout rlBottomRegion = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (rlBottomRegion == null) {
                break missingId;
            }

            id = R.id.rl_rule_detail_region;
            RelativeLayout rlRuleDetailRegion = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (rlRuleDetailRegion == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_colonel_price;
            TextView tvColonelPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvColonelPrice == null) {
                break missingId;
            }

            id = R.id.tv_consignee;
            TextView tvConsignee = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvConsignee == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_total;
            TextView tvGoodsTotal = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvGoodsTotal == null) {
                break missingId;
            }

            id = R.id.tv_goods_type;
            TextView tvGoodsType = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvGoodsType == null) {
                break missingId;
            }

            id = R.id.tv_payment_info_layout;
            LinearLayout tvPaymentInfoLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (tvPaymentInfoLayout == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvTel == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null. The cast of rootView
            // throws ClassCastException if the root is not a RelativeLayout.
            return new GrouponConfirmOrderBinding((RelativeLayout) rootView, addrFrame, btnPay, gnPayview,
                    ivGoodsImage, ivRuleDetail, layoutAddAddr, llRuleRegion, oclvExpress, tvAddress, tvColonelPrice,
                    tvConsignee, tvGoodsName, tvGoodsTotal, tvGoodsType, tvPaymentInfoLayout, tvPrice, tvTel);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full resource
        // name, so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // This null return is reached only if Failures.fail returns normally.
        return null;
    }
}
