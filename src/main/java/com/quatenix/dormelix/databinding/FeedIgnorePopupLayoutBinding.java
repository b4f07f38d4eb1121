/*
 * Holds typed references to the views of the feed_ignore_popup_layout layout: a ConstraintLayout
 * root plus three ConstraintLayouts, three ImageViews, six TextViews and a ShapeLinearLayout found
 * by ID. Callers either inflate the layout through one of the inflate overloads, which both end in
 * bind, or pass an already inflated root to bind directly. bind looks every required child up in a
 * fixed order and constructs the binding only when all thirteen are found, so a holder never has a
 * null field. A missing view stops the lookup and raises a NullPointerException naming that ID.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;

public final class FeedIgnorePopupLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object that bind cast
   * from its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlNoInterest;

  @NonNull
  public final ConstraintLayout ctlReport;

  @NonNull
  public final ConstraintLayout ctlShield;

  @NonNull
  public final ImageView ivNoInterestIcon;

  @NonNull
  public final ImageView ivReportIcon;

  @NonNull
  public final ImageView ivShieldIcon;

  @NonNull
  public final ShapeLinearLayout llActionLayout;

  @NonNull
  public final TextView tvNoInterestDesc;

  @NonNull
  public final TextView tvNoInterestTitle;

  @NonNull
  public final TextView tvReportDesc;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvShieldDesc;

  @NonNull
  public final TextView tvShieldTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself only stores references and does no checking.
   */
  private FeedIgnorePopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlNoInterest, @NonNull ConstraintLayout ctlReport,
      @NonNull ConstraintLayout ctlShield, @NonNull ImageView ivNoInterestIcon,
      @NonNull ImageView ivReportIcon, @NonNull ImageView ivShieldIcon,
      @NonNull ShapeLinearLayout llActionLayout, @NonNull TextView tvNoInterestDesc,
      @NonNull TextView tvNoInterestTitle, @NonNull TextView tvReportDesc,
      @NonNull TextView tvReportTitle, @NonNull TextView tvShieldDesc,
      @NonNull TextView tvShieldTitle) {
    this.rootView = rootView;
    this.ctlNoInterest = ctlNoInterest;
    this.ctlReport = ctlReport;
    this.ctlShield = ctlShield;
    this.ivNoInterestIcon = ivNoInterestIcon;
    this.ivReportIcon = ivReportIcon;
    this.ivShieldIcon = ivShieldIcon;
    this.llActionLayout = llActionLayout;
    this.tvNoInterestDesc = tvNoInterestDesc;
    this.tvNoInterestTitle = tvNoInterestTitle;
    this.tvReportDesc = tvReportDesc;
    this.tvReportTitle = tvReportTitle;
    this.tvShieldDesc = tvShieldDesc;
    this.tvShieldTitle = tvShieldTitle;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, narrowing the ViewBinding contract
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container; whoever adds the view later must supply LayoutParams or accept the
   * container's defaults.
   */
  @NonNull
  public static FeedIgnorePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets LayoutParams matching that container,
   * always with attach false so the inflater returns the layout root itself rather than parent;
   * attaching is then done by hand. attachToParent true with a null parent fails at
   * parent.addView.
   */
  @NonNull
  public static FeedIgnorePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_ignore_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required ID is missing the exception is thrown after
    // the view is already inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not just on the output of inflate. rootView must itself be
   * a ConstraintLayout, or the final cast throws ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  public static FeedIgnorePopupLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup, so after a break it
    // still holds the ID that failed; e.g. if ctl_report is absent, control leaves the block with
    // id equal to R.id.ctl_report and the later IDs are never searched.
    int id;
    missingId: {
      id = R.id.ctl_no_interest;
      // findChildViewById searches rootView's descendants and yields null when no view with this
      // ID exists, which the check below turns into a break out of missingId.
      ConstraintLayout ctlNoInterest = ViewBindings.findChildViewById(rootView, id);
      if (ctlNoInterest == null) {
        break missingId;
      }

      id = R.id.ctl_report;
      ConstraintLayout ctlReport = ViewBindings.findChildViewById(rootView, id);
      if (ctlReport == null) {
        break missingId;
      }

      id = R.id.ctl_shield;
      ConstraintLayout ctlShield = ViewBindings.findChildViewById(rootView, id);
      if (ctlShield == null) {
        break missingId;
      }

      id = R.id.iv_no_interest_icon;
      ImageView ivNoInterestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInterestIcon == null) {
        break missingId;
      }

      id = R.id.iv_report_icon;
      ImageView ivReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIcon == null) {
        break missingId;
      }

      id = R.id.iv_shield_icon;
      ImageView ivShieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShieldIcon == null) {
        break missingId;
      }

      id = R.id.ll_action_layout;
      ShapeLinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_interest_desc;
      TextView tvNoInterestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInterestDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_interest_title;
      TextView tvNoInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInterestTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_desc;
      TextView tvReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_shield_desc;
      TextView tvShieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShieldDesc == null) {
        break missingId;
      }

      id = R.id.tv_shield_title;
      TextView tvShieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShieldTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FeedIgnorePopupLayoutBinding((ConstraintLayout) rootView, ctlNoInterest, ctlReport,
          ctlShield, ivNoInterestIcon, ivReportIcon, ivShieldIcon, llActionLayout, tvNoInterestDesc,
          tvNoInterestTitle, tvReportDesc, tvReportTitle, tvShieldDesc, tvShieldTitle);
    }
    // getResourceName turns the int ID back into its package:type/entry name so the message says
    // which view is missing; when several are absent only the first in lookup order is reported,
    // e.g. with both tv_report_desc and tv_shield_title missing, the message names tv_report_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
