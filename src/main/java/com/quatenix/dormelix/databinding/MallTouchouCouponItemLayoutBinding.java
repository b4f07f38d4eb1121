/*
 * Builds typed references to the views of the mall_touchou_coupon_item_layout layout so callers
 * can reach each one without their own findViewById calls. Both inflate overloads create the view
 * tree and hand it to bind, which looks up every required child by id and passes them all to the
 * private constructor. bind can also be called directly on a view that was inflated elsewhere.
 * Every field is final and set once, so a binding never changes after it is built. The root must
 * be a RoundLinearLayout, and that one object is exposed through both getRoot and the container
 * field.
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

public final class MallTouchouCouponItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView couponArrow;

  /**
   * Not looked up by id: bind assigns the root view itself here, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView ivIsused;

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
   * Parameters are positional and several share a type (two ImageViews, two RoundLinearLayouts,
   * five TextViews), so swapping two of them still compiles but wires the wrong views; bind passes
   * them in exactly this order.
   */
  private MallTouchouCouponItemLayoutBinding(@NonNull RoundLinearLayout rootView,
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
  public static MallTouchouCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's XML layout params, so whichever
    // container later adds this view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallTouchouCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns this layout's own root rather than
    // the parent; attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.mall_touchou_coupon_item_layout, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallTouchouCouponItemLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found, and the error names the first missing view in this order.
    int id;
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

      // The root itself fills the container role; this cast throws ClassCastException if the
      // layout's root is some other type, before the later lookups run.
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

      // Same cast as for container, so the rootView and container fields end up holding one
      // object.
      return new MallTouchouCouponItemLayoutBinding((RoundLinearLayout) rootView, couponArrow,
          ivIsused, layoutAmount, container, requireTxt, timeTxt, tvAmountFlag, tvAmountText,
          tvDesc, tvRangeTxt, waveView);
    }
    // getResourceName turns the numeric id into its full resource name, so an absent timeTxt gives
    // a message ending in id/time_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with a null field, is what lets every public
    // field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
