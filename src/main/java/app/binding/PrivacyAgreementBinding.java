/*
 * Binds privacy_agreement_full_layout, keeping only its FrameLayout root. bind still requires ten
 * child ids to be present, checked in written order, before it builds the binding. If any of them
 * is missing, bind reports the first one through the shared missing-id message. Callers get the
 * children only through the root returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class PrivacyAgreementBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The only view the binding holds. bind fills it by casting the passed root, so that root must
   * be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Takes just the root; the constructor does no checks of its own.
   */
  public PrivacyAgreementBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams while inflating. Attaching is done afterwards by
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_agreement_full_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child lookup here serves as a presence check. For example, a layout without tv_rest
   * fails after the first seven ids pass.
   */
  @NonNull
  public static PrivacyAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order starts with ll_content and ends with tv_welcome. When several views are missing,
      // the one earliest in this order is reported.
      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.stv_agree;
      ShapeTextView stvAgree = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (stvAgree == null) {
        break missingId;
      }

      id = R.id.stv_deny;
      ShapeTextView stvDeny = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (stvDeny == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = (ScrollView) views.ViewFinder.findChildViewById(id, rootView);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_desc_safe;
      TextView tvDescSafe = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvDescSafe == null) {
        break missingId;
      }

      id = R.id.tv_desc_social;
      TextView tvDescSocial = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvDescSocial == null) {
        break missingId;
      }

      id = R.id.tv_desc_user;
      TextView tvDescUser = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvDescUser == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The found child views are not passed on.
      return new PrivacyAgreementBinding((FrameLayout) rootView);
    }
    // Builds the error text from the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
