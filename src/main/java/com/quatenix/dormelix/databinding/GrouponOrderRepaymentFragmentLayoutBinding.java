/*
 * Gives typed, final access to the repayment layout's RelativeLayout root and eight children,
 * including a CountdownView and a GNPayView. inflate creates the view tree with a false attach
 * flag, optionally adds it to the parent by hand, and hands the root to bind. bind looks up each
 * child under that root and either builds the binding or throws for the first absent ID.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.GNPayView;

public final class GrouponOrderRepaymentFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final GNPayView gnPayview;

  @NonNull
  public final LinearLayout llBottomRegion;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvPayAmountLable;

  @NonNull
  public final TextView tvPayAmountText;

  @NonNull
  public final TextView tvPayTimeLable;

  /**
   * Private, so a binding exists only after bind has found all eight children.
   */
  private GrouponOrderRepaymentFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView countdownView, @NonNull GNPayView gnPayview,
      @NonNull LinearLayout llBottomRegion, @NonNull TextView tvConfirmPay,
      @NonNull TextView tvMyOrder, @NonNull TextView tvPayAmountLable,
      @NonNull TextView tvPayAmountText, @NonNull TextView tvPayTimeLable) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.gnPayview = gnPayview;
    this.llBottomRegion = llBottomRegion;
    this.tvConfirmPay = tvConfirmPay;
    this.tvMyOrder = tvMyOrder;
    this.tvPayAmountLable = tvPayAmountLable;
    this.tvPayAmountText = tvPayAmountText;
    this.tvPayTimeLable = tvPayTimeLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouponOrderRepaymentFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouponOrderRepaymentFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is what bind expects to
    // receive and cast.
    View root = inflater.inflate(R.layout.groupon_order_repayment_fragment_layout, parent, false);
    // A true flag with a null parent fails here, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouponOrderRepaymentFragmentLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID for the error message after the labeled block.
    int id;
    missingId: {
      // Lookups run in a fixed order, from countdownView to tv_pay_time_lable. The first null
      // found ends the search.
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      // R.id.gn_payview is the same constant the confirm-order binding uses. Each search is scoped
      // to the rootView passed in, so the two layouts never pick up each other's view.
      id = R.id.gn_payview;
      GNPayView gnPayview = ViewBindings.findChildViewById(rootView, id);
      if (gnPayview == null) {
        break missingId;
      }

      id = R.id.ll_bottom_region;
      LinearLayout llBottomRegion = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRegion == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_lable;
      TextView tvPayAmountLable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountLable == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_text;
      TextView tvPayAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountText == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_lable;
      TextView tvPayTimeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeLable == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. A layout with a different root class throws
      // ClassCastException here.
      return new GrouponOrderRepaymentFragmentLayoutBinding((RelativeLayout) rootView, countdownView,
          gnPayview, llBottomRegion, tvConfirmPay, tvMyOrder, tvPayAmountLable, tvPayAmountText,
          tvPayTimeLable);
    }
    // Reports the missing view by resource name, for example an entry ending in id/tv_my_order
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
