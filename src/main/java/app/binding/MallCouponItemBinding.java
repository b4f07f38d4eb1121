/*
 * Binds the layout R.layout.mall_touchou_coupon_item_layout, whose root is a RoundLinearLayout,
 * and keeps nine of its child views as final fields. Both inflate overloads inflate the tree
 * detached and send the root to bind. bind checks ten ids in a fixed order and casts the root
 * partway through that sequence. One of those ids, layout_amount, must exist even though it is not
 * stored. The first failed lookup ends the sequence, and its resource name goes into the error
 * message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.WaveView;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MallCouponItemBinding implements ViewBinding {
  public final RoundLinearLayout rootView;

  public final ImageView couponArrow;

  public final ImageView ivIsUsed;

  public final TextView requireTxt;

  public final TextView timeTxt;

  public final TextView tvAmountFlag;

  public final TextView tvAmountText;

  public final TextView tvDesc;

  public final TextView tvRangeTxt;

  public final WaveView waveView;

  public MallCouponItemBinding(RoundLinearLayout rootView,
      ImageView couponArrow, ImageView ivIsUsed, TextView requireTxt,
      TextView timeTxt, TextView tvAmountFlag, TextView tvAmountText,
      TextView tvDesc, TextView tvRangeTxt, WaveView waveView) {
    this.rootView = rootView;
    this.couponArrow = couponArrow;
    this.ivIsUsed = ivIsUsed;
    this.requireTxt = requireTxt;
    this.timeTxt = timeTxt;
    this.tvAmountFlag = tvAmountFlag;
    this.tvAmountText = tvAmountText;
    this.tvDesc = tvDesc;
    this.tvRangeTxt = tvRangeTxt;
    this.waveView = waveView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent. A true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_touchou_coupon_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCouponItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.coupon_arrow;
      ImageView couponArrow = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (couponArrow == null) {
        break missingId;
      }

      id = R.id.iv_isused;
      ImageView ivIsUsed = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivIsUsed == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      // This FrameLayout is required but not kept: its absence makes bind fail even though the
      // binding has no field for it.
      FrameLayout layoutAmount = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutAmount == null) {
        break missingId;
      }

      // The root is cast here, before the seven remaining lookups. A root that is not a
      // RoundLinearLayout therefore raises ClassCastException ahead of any later missing-id
      // report. For example, with a wrong root type and require_txt also absent, the caller sees
      // the cast error.
      RoundLinearLayout rootLayout = (RoundLinearLayout) rootView;

      id = R.id.require_txt;
      TextView requireTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (requireTxt == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.tv_amount_flag;
      TextView tvAmountFlag = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAmountFlag == null) {
        break missingId;
      }

      id = R.id.tv_amount_text;
      TextView tvAmountText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_range_txt;
      TextView tvRangeTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvRangeTxt == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = (WaveView) ViewFinder.findChildViewById(id, rootView);
      if (waveView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Six of them are TextViews, so a swap among them
      // would compile and bind the wrong view to a field.
      return new MallCouponItemBinding(rootLayout, couponArrow, ivIsUsed, requireTxt, timeTxt, tvAmountFlag, tvAmountText, tvDesc, tvRangeTxt, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
