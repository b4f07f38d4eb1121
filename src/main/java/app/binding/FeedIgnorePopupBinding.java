/*
 * Binds a popup layout built from three ConstraintLayout groups. Both inflate overloads call bind,
 * which checks thirteen child views in order and stops at the first absent one, reporting its
 * resource name through Failures.fail. Only the ConstraintLayout root and the three groups are
 * kept in fields. The icons, titles, descriptions and the action container must exist, but the
 * binding does not expose them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class FeedIgnorePopupBinding implements ViewBinding {
  /**
   * Root of the popup. bind casts rootView to ConstraintLayout, so the layout's top element must
   * be one.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout ctlNoInterest;

  public final ConstraintLayout ctlReport;

  public final ConstraintLayout ctlShield;

  /**
   * Arguments follow the field order. Only bind checks that the groups are non-null; this
   * constructor does not.
   */
  public FeedIgnorePopupBinding(ConstraintLayout root,
      ConstraintLayout ctlNoInterest, ConstraintLayout ctlReport,
      ConstraintLayout ctlShield) {
    this.root = root;
    this.ctlNoInterest = ctlNoInterest;
    this.ctlReport = ctlReport;
    this.ctlShield = ctlShield;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates the popup detached from any parent.
   */
  @NonNull
  public static FeedIgnorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent for layout parameters. The root joins the parent through addView
   * only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static FeedIgnorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_ignore_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedIgnorePopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The three groups are checked before their icons and texts. If a group and an icon are both
      // absent, the group's id is the one reported.
      id = R.id.ctl_no_interest;
      ConstraintLayout ctlNoInterest = (ConstraintLayout) views.ViewFinder.findChildViewById(R.id.ctl_no_interest, rootView);
      if (ctlNoInterest == null) {
        break missingId;
      }

      id = R.id.ctl_report;
      ConstraintLayout ctlReport = (ConstraintLayout) views.ViewFinder.findChildViewById(R.id.ctl_report, rootView);
      if (ctlReport == null) {
        break missingId;
      }

      id = R.id.ctl_shield;
      ConstraintLayout ctlShield = (ConstraintLayout) views.ViewFinder.findChildViewById(R.id.ctl_shield, rootView);
      if (ctlShield == null) {
        break missingId;
      }

      // From here on, views are only checked for presence. bind fails if any of them is absent,
      // although none of them reaches the binding.
      id = R.id.iv_no_interest_icon;
      ImageView ivNoInterestIcon = (ImageView) views.ViewFinder.findChildViewById(R.id.iv_no_interest_icon, rootView);
      if (ivNoInterestIcon == null) {
        break missingId;
      }

      id = R.id.iv_report_icon;
      ImageView ivReportIcon = (ImageView) views.ViewFinder.findChildViewById(R.id.iv_report_icon, rootView);
      if (ivReportIcon == null) {
        break missingId;
      }

      id = R.id.iv_shield_icon;
      ImageView ivShieldIcon = (ImageView) views.ViewFinder.findChildViewById(R.id.iv_shield_icon, rootView);
      if (ivShieldIcon == null) {
        break missingId;
      }

      // ll_action_layout must be a ShapeLinearLayout. A view of another class makes this cast
      // throw ClassCastException instead of taking the missing-view path.
      id = R.id.ll_action_layout;
      ShapeLinearLayout llActionLayout = (ShapeLinearLayout) views.ViewFinder.findChildViewById(R.id.ll_action_layout, rootView);
      if (llActionLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_interest_desc;
      TextView tvNoInterestDesc = (TextView) views.ViewFinder.findChildViewById(R.id.tv_no_interest_desc, rootView);
      if (tvNoInterestDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_interest_title;
      TextView tvNoInterestTitle = (TextView) views.ViewFinder.findChildViewById(R.id.tv_no_interest_title, rootView);
      if (tvNoInterestTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_desc;
      TextView tvReportDesc = (TextView) views.ViewFinder.findChildViewById(R.id.tv_report_desc, rootView);
      if (tvReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = (TextView) views.ViewFinder.findChildViewById(R.id.tv_report_title, rootView);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_shield_desc;
      TextView tvShieldDesc = (TextView) views.ViewFinder.findChildViewById(R.id.tv_shield_desc, rootView);
      if (tvShieldDesc == null) {
        break missingId;
      }

      id = R.id.tv_shield_title;
      TextView tvShieldTitle = (TextView) views.ViewFinder.findChildViewById(R.id.tv_shield_title, rootView);
      if (tvShieldTitle == null) {
        break missingId;
      }

      // Only the root and the three groups are passed on. The other views found above are not kept
      // once bind returns.
      return new FeedIgnorePopupBinding((ConstraintLayout) rootView, ctlNoInterest, ctlReport,
          ctlShield);
    }
    // Resolves the last id assigned above, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
