/*
 * Binds a purchase layout's seventeen required views, including text, image, button and container
 * views, into final fields of one holder. inflate creates the layout and calls bind, which finds
 * each view under the root in a fixed order. The first lookup that returns null ends binding with
 * a NullPointerException naming that id. Only when all seventeen are found is the root cast to
 * RelativeLayout and the holder built, so callers never see a partly filled binding.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public final class LotterFragmentBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout addrFrame;

  @NonNull
  public final Button okButton;

  @NonNull
  public final FrameLayout couponFrame;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final ImageView goodsImage;

  /**
   * Typed as the rounded-view library's RoundRelativeLayout. If the layout gives layout_add_addr
   * another view class, bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final RoundRelativeLayout addAddressLayout;

  @NonNull
  public final RelativeLayout bottomSettlementLayout;

  @NonNull
  public final RelativeLayout selectCouponLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView amountName;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView consignee;

  @NonNull
  public final RoundTextView couponTotal;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView selectedLabel;

  @NonNull
  public final TextView tel;

  /**
   * Private, so instances come only from bind after every view has been checked for null; the
   * parameter order must match the order in which bind passes the views.
   */
  private LotterFragmentBuyLayoutBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout addrFrame, @NonNull Button okButton, @NonNull FrameLayout couponFrame,
      @NonNull ImageView goIcon, @NonNull ImageView goodsImage,
      @NonNull RoundRelativeLayout addAddressLayout,
      @NonNull RelativeLayout bottomSettlementLayout, @NonNull RelativeLayout selectCouponLayout,
      @NonNull TextView address, @NonNull TextView amountName, @NonNull TextView amountText,
      @NonNull TextView consignee, @NonNull RoundTextView couponTotal,
      @NonNull TextView goodsName, @NonNull TextView period, @NonNull TextView selectedLabel,
      @NonNull TextView tel) {
    this.root = root;
    this.addrFrame = addrFrame;
    this.okButton = okButton;
    this.couponFrame = couponFrame;
    this.goIcon = goIcon;
    this.goodsImage = goodsImage;
    this.addAddressLayout = addAddressLayout;
    this.bottomSettlementLayout = bottomSettlementLayout;
    this.selectCouponLayout = selectCouponLayout;
    this.address = address;
    this.amountName = amountName;
    this.amountText = amountText;
    this.consignee = consignee;
    this.couponTotal = couponTotal;
    this.goodsName = goodsName;
    this.period = period;
    this.selectedLabel = selectedLabel;
    this.tel = tel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LotterFragmentBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotterFragmentBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, not parent; attaching is then done by
    // hand so bind still receives the layout root. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.lotter_fragment_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotterFragmentBuyLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    // The labeled block gives one shared failure path: every break skips the constructor call and
    // lands at the resource-name lookup, with id set to the view just searched.
    missingId: {
      id = R.id.addr_frame;
      LinearLayout addrFrame = ViewBindings.findChildViewById(rootView, id);
      if (addrFrame == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.fl_coupon_frame;
      FrameLayout couponFrame = ViewBindings.findChildViewById(rootView, id);
      if (couponFrame == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView goIcon = ViewBindings.findChildViewById(rootView, id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.iv_lotter_goods;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.layout_add_addr;
      RoundRelativeLayout addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom_settlement;
      RelativeLayout bottomSettlementLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSettlementLayout == null) {
        break missingId;
      }

      id = R.id.rl_select_coupon;
      RelativeLayout selectCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCouponLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_amount_name;
      TextView amountName = ViewBindings.findChildViewById(rootView, id);
      if (amountName == null) {
        break missingId;
      }

      id = R.id.tv_amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView consignee = ViewBindings.findChildViewById(rootView, id);
      if (consignee == null) {
        break missingId;
      }

      id = R.id.tv_coupon_total;
      RoundTextView couponTotal = ViewBindings.findChildViewById(rootView, id);
      if (couponTotal == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.tv_selected_lable;
      TextView selectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedLabel == null) {
        break missingId;
      }

      // Sixteen lookups come before this one. If tv_tel is the only missing view, all sixteen run
      // before the break, and the error names R.id.tv_tel.
      id = R.id.tv_tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout or a subclass of
      // it; it runs only after all lookups succeed.
      return new LotterFragmentBuyLayoutBinding((RelativeLayout) rootView, addrFrame, okButton,
          couponFrame, goIcon, goodsImage, addAddressLayout, bottomSettlementLayout,
          selectCouponLayout, address, amountName, amountText, consignee, couponTotal, goodsName,
          period, selectedLabel, tel);
    }
    // id here is the one set by the lookup that broke out; getResourceName gives its
    // package:type/entry form, so the exception message points to the mismatched layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
