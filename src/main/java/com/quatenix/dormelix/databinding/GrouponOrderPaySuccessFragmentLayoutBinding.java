/*
 * Binds the pay-success layout's ConstraintLayout root and its three children, two Guidelines and
 * a RoundTextView, to final fields. inflate builds the tree and passes it to bind. bind resolves
 * each child by ID and throws NullPointerException naming the first one it cannot find.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public final class GrouponOrderPaySuccessFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final RoundTextView rtvInvitation;

  @NonNull
  public final Guideline topGuideline;

  private GrouponOrderPaySuccessFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull RoundTextView rtvInvitation,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.rtvInvitation = rtvInvitation;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouponOrderPaySuccessFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouponOrderPaySuccessFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent.
    // Attaching, if requested, happens by hand on the next line.
    View root = inflater.inflate(R.layout.groupon_order_pay_success_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouponOrderPaySuccessFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // bottom_guideline is checked first, then rtv_invitation, then top_guideline. With several
    // views missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.rtv_invitation;
      RoundTextView rtvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (rtvInvitation == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new GrouponOrderPaySuccessFragmentLayoutBinding((ConstraintLayout) rootView,
          bottomGuideline, rtvInvitation, topGuideline);
    }
    // The resource name makes the error readable; the ID value alone would be an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
