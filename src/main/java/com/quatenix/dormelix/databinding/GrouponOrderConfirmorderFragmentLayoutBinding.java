/*
 * Holds typed references to the views of the groupon_order_confirmorder_fragment_layout resource,
 * so callers reach nineteen child views and the RelativeLayout root without looking them up
 * themselves. Control always runs from inflate, which builds the view tree, into bind, which
 * resolves every child by ID and only then calls the private constructor. No lookup happens later.
 * The fields are final and keep the same view objects for the life of the binding, so getting new
 * views means inflating again.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.GNPayView;
import com.quatenix.dormelix.widget.OrderCouponLableView;

public final class GrouponOrderConfirmorderFragmentLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type is RelativeLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addrFrame;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final GNPayView gnPayview;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final ImageView ivRuleDetail;

  @NonNull
  public final RoundRelativeLayout layoutAddAddr;

  @NonNull
  public final LinearLayout llRuleRegion;

  @NonNull
  public final OrderCouponLableView oclvExpress;

  @NonNull
  public final RelativeLayout rlBottomRegion;

  @NonNull
  public final RelativeLayout rlRuleDetailRegion;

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
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is ever null.
   */
  private GrouponOrderConfirmorderFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addrFrame, @NonNull TextView btnPay, @NonNull GNPayView gnPayview,
      @NonNull ImageView ivGoodsImage, @NonNull ImageView ivRuleDetail,
      @NonNull RoundRelativeLayout layoutAddAddr, @NonNull LinearLayout llRuleRegion,
      @NonNull OrderCouponLableView oclvExpress, @NonNull RelativeLayout rlBottomRegion,
      @NonNull RelativeLayout rlRuleDetailRegion, @NonNull TextView tvAddress,
      @NonNull TextView tvColonelPrice, @NonNull TextView tvConsignee,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsTotal, @NonNull TextView tvGoodsType,
      @NonNull LinearLayout tvPaymentInfoLayout, @NonNull TextView tvPrice,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.addrFrame = addrFrame;
    this.btnPay = btnPay;
    this.gnPayview = gnPayview;
    this.ivGoodsImage = ivGoodsImage;
    this.ivRuleDetail = ivRuleDetail;
    this.layoutAddAddr = layoutAddAddr;
    this.llRuleRegion = llRuleRegion;
    this.oclvExpress = oclvExpress;
    this.rlBottomRegion = rlBottomRegion;
    this.rlRuleDetailRegion = rlRuleDetailRegion;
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
  public RelativeLayout getRoot() {
    // This is the view a caller puts on screen; every public field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static GrouponOrderConfirmorderFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params derived from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouponOrderConfirmorderFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attach is forced
    // to false because with true the inflater would return the parent, and bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.groupon_order_confirmorder_fragment_layout, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouponOrderConfirmorderFragmentLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each null check jumps past the return to the throw below; the binding is built only when all
    // nineteen lookups succeed.
    missingId: {
      // The order of the lookups decides which ID is reported. If tv_goods_name and tv_tel were
      // both absent, the loop breaks at tv_goods_name and that name appears in the exception,
      // while tv_tel is never checked.
      id = R.id.addr_frame;
      LinearLayout addrFrame = ViewBindings.findChildViewById(rootView, id);
      if (addrFrame == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.gn_payview;
      GNPayView gnPayview = ViewBindings.findChildViewById(rootView, id);
      if (gnPayview == null) {
        break missingId;
      }

      id = R.id.iv_goods_image;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_rule_detail;
      ImageView ivRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleDetail == null) {
        break missingId;
      }

      id = R.id.layout_add_addr;
      RoundRelativeLayout layoutAddAddr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAddr == null) {
        break missingId;
      }

      id = R.id.ll_rule_region;
      LinearLayout llRuleRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRuleRegion == null) {
        break missingId;
      }

      id = R.id.oclv_express;
      OrderCouponLableView oclvExpress = ViewBindings.findChildViewById(rootView, id);
      if (oclvExpress == null) {
        break missingId;
      }

      id = R.id.rl_bottom_region;
      RelativeLayout rlBottomRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomRegion == null) {
        break missingId;
      }

      id = R.id.rl_rule_detail_region;
      RelativeLayout rlRuleDetailRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlRuleDetailRegion == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_colonel_price;
      TextView tvColonelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvColonelPrice == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_total;
      TextView tvGoodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotal == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_payment_info_layout;
      LinearLayout tvPaymentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root fails with
      // ClassCastException instead of the missing-view message.
      return new GrouponOrderConfirmorderFragmentLayoutBinding((RelativeLayout) rootView, addrFrame,
          btnPay, gnPayview, ivGoodsImage, ivRuleDetail, layoutAddAddr, llRuleRegion, oclvExpress,
          rlBottomRegion, rlRuleDetailRegion, tvAddress, tvColonelPrice, tvConsignee, tvGoodsName,
          tvGoodsTotal, tvGoodsType, tvPaymentInfoLayout, tvPrice, tvTel);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // exception text points at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
