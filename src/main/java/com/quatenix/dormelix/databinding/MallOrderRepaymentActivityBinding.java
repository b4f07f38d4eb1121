/*
 * Wraps one inflated payment layout and exposes its RelativeLayout root plus four required
 * children as typed final fields, so callers skip repeated lookups. Both inflate overloads end in
 * bind, which either builds the instance or throws a NullPointerException naming the first absent
 * id. Fields are set once in the private constructor, so a binding always refers to the tree it
 * was built from.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.PayModeView;
import com.quatenix.dormelix.R;

public final class MallOrderRepaymentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final PayModeView payModeView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLeftTime;

  private MallOrderRepaymentActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull PayModeView payModeView, @NonNull TextView tvAmount, @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.payModeView = payModeView;
    this.tvAmount = tvAmount;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallOrderRepaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderRepaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without adding the view; attaching is done afterwards, so the view is added once.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mall_order_repayment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderRepaymentActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Leaving the block by break skips the constructor and lands on the error path with id still
    // set to the lookup that failed; for example, if btn_pay is found but payModeView is not, id
    // is R.id.payModeView at the throw.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.payModeView;
      PayModeView payModeView = ViewBindings.findChildViewById(rootView, id);
      if (payModeView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      return new MallOrderRepaymentActivityBinding((RelativeLayout) rootView, btnPay, payModeView,
          tvAmount, tvLeftTime);
    }
    // Only reached through a break, so id is definitely assigned; the numeric id is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
