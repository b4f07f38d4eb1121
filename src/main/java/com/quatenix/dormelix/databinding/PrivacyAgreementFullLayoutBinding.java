/*
 * Gives typed access to the nine child views of the privacy_agreement_full_layout hierarchy,
 * rooted at a FrameLayout: a scroll view and a linear container, agree and deny ShapeTextViews,
 * and five text views. Both inflate overloads inflate the layout detached and pass its root to
 * bind, which can also be called on any existing root. bind checks each id in turn, from
 * ll_content to tv_welcome, and the constructor runs only when all nine were found.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class PrivacyAgreementFullLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShapeTextView stvAgree;

  @NonNull
  public final ShapeTextView stvDeny;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvDescSafe;

  @NonNull
  public final TextView tvDescUser;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Stores the arguments as given; the null checks happen in bind before this runs, so the NonNull
   * annotations hold for every instance.
   */
  private PrivacyAgreementFullLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ShapeTextView stvAgree,
      @NonNull ShapeTextView stvDeny, @NonNull ScrollView svContent, @NonNull TextView tvDescSafe,
      @NonNull TextView tvDescUser, @NonNull TextView tvRest, @NonNull TextView tvSubtitle,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.stvAgree = stvAgree;
    this.stvDeny = stvDeny;
    this.svContent = svContent;
    this.tvDescSafe = tvDescSafe;
    this.tvDescUser = tvDescUser;
    this.tvRest = tvRest;
    this.tvSubtitle = tvSubtitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAgreementFullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a standalone view: with no parent, the inflated root keeps no parent-derived
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAgreementFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_agreement_full_layout, parent, false);
    // Attachment happens here rather than inside LayoutInflater.inflate, so root is always the
    // layout's own FrameLayout. This path requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAgreementFullLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ll_content;
      // Lookups stop at the first null, so when several ids are absent the exception names only
      // the earliest in this order. For example, if both stv_deny and tv_welcome are missing, the
      // message reports stv_deny.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.stv_agree;
      ShapeTextView stvAgree = ViewBindings.findChildViewById(rootView, id);
      if (stvAgree == null) {
        break missingId;
      }

      id = R.id.stv_deny;
      ShapeTextView stvDeny = ViewBindings.findChildViewById(rootView, id);
      if (stvDeny == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_desc_safe;
      TextView tvDescSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSafe == null) {
        break missingId;
      }

      id = R.id.tv_desc_user;
      TextView tvDescUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDescUser == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new PrivacyAgreementFullLayoutBinding((FrameLayout) rootView, llContent, stvAgree,
          stvDeny, svContent, tvDescSafe, tvDescUser, tvRest, tvSubtitle, tvWelcome);
    }
    // id still holds the value assigned just before the failed lookup, so the name reported is the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
