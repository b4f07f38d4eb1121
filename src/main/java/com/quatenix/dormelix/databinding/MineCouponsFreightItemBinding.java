/*
 * Binds the mine_coupons_freight_item layout, whose RoundLinearLayout root holds three ImageViews,
 * four TextViews and a WaveView. inflate creates the tree and calls bind, which looks up each
 * child by id in a fixed order and passes them all to the constructor, or throws naming the first
 * id it could not find. There is no amount area here, only an icon view. The root is exposed both
 * through getRoot and as the container field.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.WaveView;
import com.quatenix.dormelix.R;

public final class MineCouponsFreightItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView couponArrow;

  /**
   * Not found by id: bind stores the root view itself here, so this and getRoot() refer to one
   * object.
   */
  @NonNull
  public final RoundLinearLayout container;

  /**
   * Filled from R.id.iv_coupons_icon.
   */
  @NonNull
  public final ImageView couponsIcon;

  @NonNull
  public final ImageView ivIsused;

  @NonNull
  public final TextView requireTxt;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRangeTxt;

  @NonNull
  public final WaveView waveView;

  /**
   * Three ImageView and four TextView parameters sit side by side, so callers must keep this exact
   * order; a swapped pair compiles but binds the wrong views.
   */
  private MineCouponsFreightItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView couponArrow, @NonNull ImageView couponsIcon,
      @NonNull ImageView ivIsused, @NonNull RoundLinearLayout container,
      @NonNull TextView requireTxt, @NonNull TextView timeTxt, @NonNull TextView tvDesc,
      @NonNull TextView tvRangeTxt, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.couponArrow = couponArrow;
    this.couponsIcon = couponsIcon;
    this.ivIsused = ivIsused;
    this.container = container;
    this.requireTxt = requireTxt;
    this.timeTxt = timeTxt;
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
  public static MineCouponsFreightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCouponsFreightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.mine_coupons_freight_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCouponsFreightItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, a break leaves it holding the id that was
    // missing.
    missingId: {
      id = R.id.coupon_arrow;
      ImageView couponArrow = ViewBindings.findChildViewById(rootView, id);
      if (couponArrow == null) {
        break missingId;
      }

      id = R.id.iv_coupons_icon;
      ImageView couponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponsIcon == null) {
        break missingId;
      }

      id = R.id.iv_isused;
      ImageView ivIsused = ViewBindings.findChildViewById(rootView, id);
      if (ivIsused == null) {
        break missingId;
      }

      // The root plays the container role; the cast throws ClassCastException if the root is not a
      // RoundLinearLayout, and it runs before the text lookups.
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

      // Repeats the cast made for container, so both fields hold the same view.
      return new MineCouponsFreightItemBinding((RoundLinearLayout) rootView, couponArrow,
          couponsIcon, ivIsused, container, requireTxt, timeTxt, tvDesc, tvRangeTxt, waveView);
    }
    // An absent icon, for example, produces a message ending in id/iv_coupons_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
