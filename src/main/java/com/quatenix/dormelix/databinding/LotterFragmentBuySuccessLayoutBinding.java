/*
 * Binds the purchase-success layout's two RoundTextView controls and a TargetModelBannerView into
 * a holder whose root is a LinearLayout. inflate creates the layout and calls bind. bind looks the
 * three views up in order and builds the holder only if none is null; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.TargetModelBannerView;

public final class LotterFragmentBuySuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundTextView backButton;

  @NonNull
  public final RoundTextView detailButton;

  /**
   * Custom banner view from this program's widget package. bind's assignment fails with
   * ClassCastException if the view under tmbBottomAdView is of another class.
   */
  @NonNull
  public final TargetModelBannerView bottomAdView;

  private LotterFragmentBuySuccessLayoutBinding(@NonNull LinearLayout root,
      @NonNull RoundTextView backButton, @NonNull RoundTextView detailButton,
      @NonNull TargetModelBannerView bottomAdView) {
    this.root = root;
    this.backButton = backButton;
    this.detailButton = detailButton;
    this.bottomAdView = bottomAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LotterFragmentBuySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotterFragmentBuySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root instead of parent; addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lotter_fragment_buy_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotterFragmentBuySuccessLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    // A break from any lookup jumps past the constructor. For example, a missing rtv_detail leaves
    // id at R.id.rtv_detail for the message below.
    missingId: {
      id = R.id.rtv_back;
      RoundTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rtv_detail;
      RoundTextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.tmbBottomAdView;
      TargetModelBannerView bottomAdView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups pass.
      return new LotterFragmentBuySuccessLayoutBinding((LinearLayout) rootView, backButton,
          detailButton, bottomAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
