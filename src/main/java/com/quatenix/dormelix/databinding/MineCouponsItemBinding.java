/*
 * Binds the mine_coupons_item layout: a RoundLinearLayout root with an arrow and a used-state
 * image, an amount area with two texts, four further texts and a WaveView. Both inflate overloads
 * finish in bind, which resolves each child by id in a fixed order and hands them to the private
 * constructor. If any child is absent it throws instead, naming the first missing id. bind can
 * also be applied to a view inflated elsewhere. The container field is the root itself rather than
 * a looked-up child.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.WaveView;
import com.quatenix.dormelix.R;

public final class MineCouponsItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView couponArrow;

  /**
   * Set by bind to the root view, not found by id, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView ivIsused;

  /**
   * A FrameLayout found by id; the tvAmountFlag and tvAmountText views are looked up separately
   * under the root and not through this field.
   */
  @NonNull
  public final FrameLayout layoutAmount;

  @NonNull
  public final TextView requireTxt;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView tvAmountFlag;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRangeTxt;

  @NonNull
  public final WaveView waveView;

  /**
   * Positional parameters with repeated types (five TextViews among them) mean a reordered call
   * still compiles but crosses views; bind passes them in exactly this order.
   */
  private MineCouponsItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView couponArrow, @NonNull ImageView ivIsused,
      @NonNull FrameLayout layoutAmount, @NonNull RoundLinearLayout container, @NonNull TextView requireTxt,
      @NonNull TextView timeTxt, @NonNull TextView tvAmountFlag, @NonNull TextView tvAmountText,
      @NonNull TextView tvDesc, @NonNull TextView tvRangeTxt, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.couponArrow = couponArrow;
    this.container = container;
    this.ivIsused = ivIsused;
    this.layoutAmount = layoutAmount;
    this.requireTxt = requireTxt;
    this.timeTxt = timeTxt;
    this.tvAmountFlag = tvAmountFlag;
    this.tvAmountText = tvAmountText;
    this.tvDesc = tvDesc;
    this.tvRangeTxt = tvRangeTxt;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCouponsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from XML go unresolved until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCouponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root; passing true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.mine_coupons_item, parent, false);
    // This branch requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCouponsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so when a view is absent the message names the first
    // missing one in this order.
    missingId: {
      id = R.id.coupon_arrow;
      ImageView couponArrow = ViewBindings.findChildViewById(rootView, id);
      if (couponArrow == null) {
        break missingId;
      }

      id = R.id.iv_isused;
      ImageView ivIsused = ViewBindings.findChildViewById(rootView, id);
      if (ivIsused == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      FrameLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a
      // RoundLinearLayout.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.require_txt;
      TextView requireTxt = ViewBindings.findChildViewById(rootView, id);
      if (requireTxt == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // Eleven fields are filled but only ten ids are looked up, since container needs no lookup.
      id = R.id.tv_amount_flag;
      TextView tvAmountFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFlag == null) {
        break missingId;
      }

      id = R.id.tv_amount_text;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_range_txt;
      TextView tvRangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTxt == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and container are one object.
      return new MineCouponsItemBinding((RoundLinearLayout) rootView, couponArrow, ivIsused,
          layoutAmount, container, requireTxt, timeTxt, tvAmountFlag, tvAmountText, tvDesc,
          tvRangeTxt, waveView);
    }
    // A missing amount text, for example, gives a message ending in id/tv_amount_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on every field; no partially bound instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
