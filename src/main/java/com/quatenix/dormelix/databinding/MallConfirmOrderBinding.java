/*
 * Gives typed, final references to the LinearLayout root and sixteen child views of the
 * mall_confirm_order layout. The inflate overloads inflate that layout and pass its root to bind.
 * bind finds each child by ID in a fixed order and builds the object only when all sixteen are
 * present. On the first missing child it throws a NullPointerException naming that ID, so callers
 * never see a partly filled binding.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;
import com.quatenix.common.customview.PayModeView;
import com.quatenix.common.customview.order.SelectGiftView;
import com.quatenix.dormelix.R;

public final class MallConfirmOrderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the layout's root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addrFrame;

  @NonNull
  public final Button repayButton;

  @NonNull
  public final RoundRelativeLayout addAddrLayout;

  @NonNull
  public final RecyclerView orderListView;

  @NonNull
  public final PayModeView payModeView;

  @NonNull
  public final RelativeLayout topItemLayout;

  @NonNull
  public final SelectGiftView selectGiftView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView amountNameText;

  @NonNull
  public final TextView amountTipsText;

  @NonNull
  public final TextView buyTipsText;

  @NonNull
  public final TextView consigneeText;

  @NonNull
  public final TextView expressStateText;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView rmbText;

  @NonNull
  public final TextView telText;

  /**
   * Private, so every instance passes through bind, which has null-checked each of the sixteen
   * views first.
   */
  private MallConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addrFrame,
      @NonNull Button repayButton, @NonNull RoundRelativeLayout addAddrLayout,
      @NonNull RecyclerView orderListView, @NonNull PayModeView payModeView,
      @NonNull RelativeLayout topItemLayout, @NonNull SelectGiftView selectGiftView,
      @NonNull TextView addressText, @NonNull TextView amountNameText,
      @NonNull TextView amountTipsText, @NonNull TextView buyTipsText,
      @NonNull TextView consigneeText, @NonNull TextView expressStateText,
      @NonNull TextView payAmountText, @NonNull TextView rmbText, @NonNull TextView telText) {
    this.rootView = rootView;
    this.addrFrame = addrFrame;
    this.repayButton = repayButton;
    this.addAddrLayout = addAddrLayout;
    this.orderListView = orderListView;
    this.payModeView = payModeView;
    this.topItemLayout = topItemLayout;
    this.selectGiftView = selectGiftView;
    this.addressText = addressText;
    this.amountNameText = amountNameText;
    this.amountTipsText = amountTipsText;
    this.buyTipsText = buyTipsText;
    this.consigneeText = consigneeText;
    this.expressStateText = expressStateText;
    this.payAmountText = payAmountText;
    this.rmbText = rmbText;
    this.telText = telText;
  }

  /**
   * Returns the root typed as a LinearLayout, sparing callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because an attaching inflate returns the parent rather
    // than this root. The parent, when given, only supplies matching layout params.
    View root = inflater.inflate(R.layout.mall_confirm_order, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallConfirmOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup that returns null breaks out of this labelled block. That skips the return and
    // reaches the error path with id naming the absent view.
    missingId: {
      id = R.id.addr_frame;
      // Each lookup's result type follows the variable it is assigned to. A view of the wrong
      // class under an ID therefore fails with ClassCastException rather than the missing-view
      // error.
      LinearLayout addrFrame = ViewBindings.findChildViewById(rootView, id);
      if (addrFrame == null) {
        break missingId;
      }

      id = R.id.btn_repay;
      Button repayButton = ViewBindings.findChildViewById(rootView, id);
      if (repayButton == null) {
        break missingId;
      }

      id = R.id.layout_add_addr;
      RoundRelativeLayout addAddrLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddrLayout == null) {
        break missingId;
      }

      id = R.id.orderListView;
      RecyclerView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.payModeView;
      PayModeView payModeView = ViewBindings.findChildViewById(rootView, id);
      if (payModeView == null) {
        break missingId;
      }

      id = R.id.rl_top_item;
      RelativeLayout topItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (topItemLayout == null) {
        break missingId;
      }

      id = R.id.selectGiftView;
      SelectGiftView selectGiftView = ViewBindings.findChildViewById(rootView, id);
      if (selectGiftView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_amount_name;
      TextView amountNameText = ViewBindings.findChildViewById(rootView, id);
      if (amountNameText == null) {
        break missingId;
      }

      id = R.id.tv_amount_tips;
      TextView amountTipsText = ViewBindings.findChildViewById(rootView, id);
      if (amountTipsText == null) {
        break missingId;
      }

      id = R.id.tv_buy_tips;
      TextView buyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (buyTipsText == null) {
        break missingId;
      }

      // tv_consignee is also used by another layout's binding. Lookups here search only within
      // rootView, so a view with that ID elsewhere is never picked up.
      id = R.id.tv_consignee;
      TextView consigneeText = ViewBindings.findChildViewById(rootView, id);
      if (consigneeText == null) {
        break missingId;
      }

      id = R.id.tv_express_state;
      TextView expressStateText = ViewBindings.findChildViewById(rootView, id);
      if (expressStateText == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView payAmountText = ViewBindings.findChildViewById(rootView, id);
      if (payAmountText == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView rmbText = ViewBindings.findChildViewById(rootView, id);
      if (rmbText == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new MallConfirmOrderBinding((LinearLayout) rootView, addrFrame, repayButton,
          addAddrLayout, orderListView, payModeView, topItemLayout, selectGiftView, addressText,
          amountNameText, amountTipsText, buyTipsText, consigneeText, expressStateText,
          payAmountText, rmbText, telText);
    }
    // Example: a layout lacking only tv_tel, the last lookup, passes the first fifteen checks and
    // then breaks with id equal to R.id.tv_tel. getResourceName turns that into a
    // package:id/tv_tel style name for the message. A layout missing several views reports only
    // the earliest in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
