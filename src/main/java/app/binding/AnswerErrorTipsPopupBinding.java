/*
 * Wraps the answer error tips popup layout, exposing its RelativeLayout root and nine child views
 * as final fields. Both inflate overloads end in bind, which checks thirteen ids in a fixed order
 * and constructs the binding only when every one resolves. The first absent id is reported by
 * resource name through Failures.fail. Four of the checked views must exist but are not kept in
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

/**
 * Each field points into the tree that bind was given, so one binding serves only that one
 * inflated popup.
 */
public final class AnswerErrorTipsPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final ImageView descIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout detailList;

  @NonNull
  public final ShapeLinearLayout buttonLayout;

  @NonNull
  public final TextView buttonDescText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public AnswerErrorTipsPopupBinding(@NonNull RelativeLayout root, @NonNull ImageView buttonIcon,
      @NonNull ImageView descIcon, @NonNull ImageView icon, @NonNull LinearLayout detailList,
      @NonNull ShapeLinearLayout buttonLayout, @NonNull TextView buttonDescText,
      @NonNull TextView buttonText, @NonNull TextView descText, @NonNull TextView titleText) {
    this.root = root;
    this.buttonIcon = buttonIcon;
    this.descIcon = descIcon;
    this.icon = icon;
    this.detailList = detailList;
    this.buttonLayout = buttonLayout;
    this.buttonDescText = buttonDescText;
    this.buttonText = buttonText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AnswerErrorTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container applies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerErrorTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here because attach is false.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.answer_error_tips_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerErrorTipsPopupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Checks run top to bottom, so a layout missing both iv_close and tv_title is reported for
    // iv_close alone.
    missingId: {
      // This container is only checked for presence. Removing it from the layout makes bind fail
      // even though no field refers to it.
      id = R.id.ctl_content_parent;
      ConstraintLayout ctlContentParent = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (ctlContentParent == null) {
        break missingId;
      }

      id = R.id.iv_btn_icon;
      ImageView buttonIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (buttonIcon == null) {
        break missingId;
      }

      // Like ctl_content_parent, the views iv_close, ll_top_area and scl_shape_layout must be
      // present but are dropped after the check.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_desc_icon;
      ImageView descIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_detail_list;
      LinearLayout detailList = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.ll_top_area;
      LinearLayout llTopArea = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llTopArea == null) {
        break missingId;
      }

      id = R.id.scl_shape_layout;
      // The cast assumes the id names a ShapeConstraintLayout; a view of another type under this
      // id throws ClassCastException before the null check.
      ShapeConstraintLayout sclShapeLayout =
          (ShapeConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (sclShapeLayout == null) {
        break missingId;
      }

      id = R.id.sll_btn_layout;
      ShapeLinearLayout buttonLayout = (ShapeLinearLayout) ViewFinder.findChildView(id, rootView);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_desc;
      TextView buttonDescText = (TextView) ViewFinder.findChildView(id, rootView);
      if (buttonDescText == null) {
        break missingId;
      }

      id = R.id.tv_btn_text;
      TextView buttonText = (TextView) ViewFinder.findChildView(id, rootView);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tv_desc_text;
      TextView descText = (TextView) ViewFinder.findChildView(id, rootView);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewFinder.findChildView(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new AnswerErrorTipsPopupBinding((RelativeLayout) rootView, buttonIcon, descIcon, icon,
          detailList, buttonLayout, buttonDescText, buttonText, descText, titleText);
    }
    // Resolves id to its package:type/entry name so the failure message identifies the view. The
    // null return is reached only if Failures.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
