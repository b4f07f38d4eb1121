/*
 * Binds the pay-success layout, whose ConstraintLayout root holds an invitation RoundTextView and
 * two guidelines. Inflation routes into bind, which checks the bottom guideline, the invitation
 * button and the top guideline in that order, stopping at the first one absent. Only the root and
 * the button are kept as fields; the guidelines must exist but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code groupon_order_pay_success_fragment_layout.xml} */
public final class GrouponPaySuccessFragment implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView invitationButton;

  public GrouponPaySuccessFragment(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView invitationButton) {
    this.rootView = rootView;
    this.invitationButton = invitationButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouponPaySuccessFragment inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouponPaySuccessFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards lets parent supply layout
    // params without the inflater attaching. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.groupon_order_pay_success_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouponPaySuccessFragment bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewFinder.findChildView(id, rootView);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.rtv_invitation;
      RoundTextView invitationButton = (RoundTextView) ViewFinder.findChildView(id, rootView);
      if (invitationButton == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = (Guideline) ViewFinder.findChildView(id, rootView);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new GrouponPaySuccessFragment((ConstraintLayout) rootView, invitationButton);
    }
    // getResourceName turns the remembered id into a package:type/entry string, such as one ending
    // in id/top_guideline, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
