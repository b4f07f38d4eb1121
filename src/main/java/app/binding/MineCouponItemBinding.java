/*
 * Gives typed access to the views of the mine_coupons_item layout, whose root is a
 * RoundLinearLayout from the flyco roundview library. Both inflate overloads inflate that layout
 * and pass its root to bind. bind finds each required child by id in a fixed order and casts the
 * root partway through. It builds the binding only if every lookup succeeds. The first null lookup
 * instead leads bind to report that id's resource name through Failures.throwNullPointer.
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
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.common.customview.WaveView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class MineCouponItemBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final ImageView couponArrow;

  /**
   * Bound to R.id.iv_isused; couponArrow above comes from R.id.coupon_arrow.
   */
  @NonNull
  public final ImageView ivIsused;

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

  /**
   * WaveView is the custom view from the common customview package; bind finds it under
   * R.id.waveView as its last lookup.
   */
  @NonNull
  public final WaveView waveView;

  /**
   * Arguments must follow this order. couponArrow and ivIsused are both ImageView, and the six
   * parameters from requireTxt to tvRangeTxt are all TextView, so a swap in bind would compile and
   * bind the wrong view.
   */
  public MineCouponItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView couponArrow, @NonNull ImageView ivIsused, @NonNull TextView requireTxt,
      @NonNull TextView timeTxt, @NonNull TextView tvAmountFlag, @NonNull TextView tvAmountText,
      @NonNull TextView tvDesc, @NonNull TextView tvRangeTxt, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.couponArrow = couponArrow;
    this.ivIsused = ivIsused;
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
  public final View getRoot() {
    // Returns the RoundLinearLayout root cast inside bind.
    return rootView;
  }

  @NonNull
  public static MineCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_coupons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCouponItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks past the return with id naming the failed view. With R.id.time_txt
    // missing, for instance, the lookups from tv_amount_flag onward never run and the message
    // names time_txt.
    missingId: {
      id = R.id.coupon_arrow;
      ImageView couponArrow = ViewFinder.findChildView(R.id.coupon_arrow, rootView);
      if (couponArrow == null) {
        break missingId;
      }

      id = R.id.iv_isused;
      ImageView ivIsused = ViewFinder.findChildView(R.id.iv_isused, rootView);
      if (ivIsused == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      FrameLayout layoutAmount = ViewFinder.findChildView(R.id.layout_amount, rootView);
      if (layoutAmount == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. If the first three ids resolve but the root
      // is not a RoundLinearLayout, bind throws ClassCastException before R.id.require_txt is
      // looked up.
      RoundLinearLayout root = (RoundLinearLayout) rootView;

      id = R.id.require_txt;
      TextView requireTxt = ViewFinder.findChildView(R.id.require_txt, rootView);
      if (requireTxt == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewFinder.findChildView(R.id.time_txt, rootView);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.tv_amount_flag;
      TextView tvAmountFlag = ViewFinder.findChildView(R.id.tv_amount_flag, rootView);
      if (tvAmountFlag == null) {
        break missingId;
      }

      id = R.id.tv_amount_text;
      TextView tvAmountText = ViewFinder.findChildView(R.id.tv_amount_text, rootView);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewFinder.findChildView(R.id.tv_desc, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_range_txt;
      TextView tvRangeTxt = ViewFinder.findChildView(R.id.tv_range_txt, rootView);
      if (tvRangeTxt == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewFinder.findChildView(R.id.waveView, rootView);
      if (waveView == null) {
        break missingId;
      }

      // Reuses the root cast earlier, so no second cast is needed here.
      return new MineCouponItemBinding(root, couponArrow, ivIsused, requireTxt, timeTxt,
          tvAmountFlag, tvAmountText, tvDesc, tvRangeTxt, waveView);
    }
    // The numeric id is expanded to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
