/*
 * Binds the confirm-order layout to typed references for its address block, order list, payment
 * and gift pickers, repay button and amount and tip labels. Callers either use an inflate
 * overload, which inflates the layout and hands the new root to bind, or call bind on a root they
 * already hold. bind resolves each required id in a fixed order. At the first one not found it
 * reports that id's resource name through Failures.fail instead of building the object. The
 * resulting instance holds only final references and does no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundRelativeLayout;
import com.quatenix.common.customview.PayModeView;
import com.quatenix.common.customview.order.SelectGiftView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class ConfirmOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addrFrame;

  @NonNull
  public final Button btnRepay;

  @NonNull
  public final RoundRelativeLayout layoutAddAddr;

  @NonNull
  public final RecyclerView orderListView;

  @NonNull
  public final PayModeView payModeView;

  @NonNull
  public final SelectGiftView selectGiftView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvAmountTips;

  @NonNull
  public final TextView tvBuyTips;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvExpressState;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvTel;

  /**
   * Parameters follow the field order; the constructor stores them without checks, so building an
   * instance directly skips the id validation that bind performs.
   */
  public ConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addrFrame,
      @NonNull Button btnRepay, @NonNull RoundRelativeLayout layoutAddAddr,
      @NonNull RecyclerView orderListView, @NonNull PayModeView payModeView,
      @NonNull SelectGiftView selectGiftView, @NonNull TextView tvAddress,
      @NonNull TextView tvAmountName, @NonNull TextView tvAmountTips, @NonNull TextView tvBuyTips,
      @NonNull TextView tvConsignee, @NonNull TextView tvExpressState,
      @NonNull TextView tvPayAmount, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.addrFrame = addrFrame;
    this.btnRepay = btnRepay;
    this.layoutAddAddr = layoutAddAddr;
    this.orderListView = orderListView;
    this.payModeView = payModeView;
    this.selectGiftView = selectGiftView;
    this.tvAddress = tvAddress;
    this.tvAmountName = tvAmountName;
    this.tvAmountTips = tvAmountTips;
    this.tvBuyTips = tvBuyTips;
    this.tvConsignee = tvConsignee;
    this.tvExpressState = tvExpressState;
    this.tvPayAmount = tvPayAmount;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; with true the
    // inflater would return parent instead, and bind would search from the wrong view. parent
    // still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.mall_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // Lookups run in this fixed order and the first miss ends the block, so if both btn_repay and
    // tv_tel are absent only btn_repay is reported.
    missingId: {
      id = R.id.addr_frame;
      LinearLayout addrFrame = views.ViewFinder.findChildViewById(R.id.addr_frame, rootView);
      if (addrFrame == null) {
        break missingId;
      }

      id = R.id.btn_repay;
      Button btnRepay = views.ViewFinder.findChildViewById(R.id.btn_repay, rootView);
      if (btnRepay == null) {
        break missingId;
      }

      id = R.id.layout_add_addr;
      RoundRelativeLayout layoutAddAddr = views.ViewFinder.findChildViewById(R.id.layout_add_addr, rootView);
      if (layoutAddAddr == null) {
        break missingId;
      }

      id = R.id.orderListView;
      RecyclerView orderListView = views.ViewFinder.findChildViewById(R.id.orderListView, rootView);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.payModeView;
      PayModeView payModeView = views.ViewFinder.findChildViewById(R.id.payModeView, rootView);
      if (payModeView == null) {
        break missingId;
      }

      // A layout without rl_top_item fails binding here even though the binding exposes no field
      // for it.
      id = R.id.rl_top_item;
      RelativeLayout rlTopItem = views.ViewFinder.findChildViewById(R.id.rl_top_item, rootView);
      if (rlTopItem == null) {
        break missingId;
      }

      id = R.id.selectGiftView;
      SelectGiftView selectGiftView = views.ViewFinder.findChildViewById(R.id.selectGiftView, rootView);
      if (selectGiftView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = views.ViewFinder.findChildViewById(R.id.tv_address, rootView);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount_name;
      TextView tvAmountName = views.ViewFinder.findChildViewById(R.id.tv_amount_name, rootView);
      if (tvAmountName == null) {
        break missingId;
      }

      id = R.id.tv_amount_tips;
      TextView tvAmountTips = views.ViewFinder.findChildViewById(R.id.tv_amount_tips, rootView);
      if (tvAmountTips == null) {
        break missingId;
      }

      id = R.id.tv_buy_tips;
      TextView tvBuyTips = views.ViewFinder.findChildViewById(R.id.tv_buy_tips, rootView);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView tvConsignee = views.ViewFinder.findChildViewById(R.id.tv_consignee, rootView);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tv_express_state;
      TextView tvExpressState = views.ViewFinder.findChildViewById(R.id.tv_express_state, rootView);
      if (tvExpressState == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = views.ViewFinder.findChildViewById(R.id.tv_pay_amount, rootView);
      if (tvPayAmount == null) {
        break missingId;
      }

      // tv_rmb is likewise required without a field; it is checked after tv_pay_amount and before
      // tv_tel.
      id = R.id.tv_rmb;
      TextView tvRmb = views.ViewFinder.findChildViewById(R.id.tv_rmb, rootView);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = views.ViewFinder.findChildViewById(R.id.tv_tel, rootView);
      if (tvTel == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, only after all sixteen child ids were found.
      return new ConfirmOrderBinding((LinearLayout) rootView, addrFrame, btnRepay, layoutAddAddr,
          orderListView, payModeView, selectGiftView, tvAddress, tvAmountName, tvAmountTips,
          tvBuyTips, tvConsignee, tvExpressState, tvPayAmount, tvTel);
    }
    // getResourceName returns the full package:type/entry form, so a miss on tv_tel produces a
    // message ending in id/tv_tel.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
