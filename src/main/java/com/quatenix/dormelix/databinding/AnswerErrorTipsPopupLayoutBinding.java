/*
 * Binds the answer error tips popup layout to typed view references. The two inflate overloads
 * create the layout and pass its root to bind. bind looks up thirteen descendant views by id in a
 * fixed order and throws on the first one it cannot find. A returned binding therefore holds the
 * RelativeLayout root and all thirteen children as non-null final fields, so callers read views
 * from fields instead of searching the hierarchy again.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;

public final class AnswerErrorTipsPopupLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;
  @NonNull
  public final ConstraintLayout contentParent;
  @NonNull
  public final ImageView btnIcon;
  @NonNull
  public final ImageView closeIcon;
  @NonNull
  public final ImageView descIcon;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final LinearLayout detailList;
  @NonNull
  public final LinearLayout topArea;
  @NonNull
  public final ShapeConstraintLayout shapeLayout;
  @NonNull
  public final ShapeLinearLayout btnLayout;
  @NonNull
  public final TextView btnDesc;
  @NonNull
  public final TextView btnText;
  @NonNull
  public final TextView descText;
  @NonNull
  public final TextView title;
  /**
   * Private so that instances come only from bind, after every reference has been checked as
   * non-null; the constructor itself stores the arguments without further checks.
   */
  private AnswerErrorTipsPopupLayoutBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout contentParent, @NonNull ImageView btnIcon,
      @NonNull ImageView closeIcon, @NonNull ImageView descIcon, @NonNull ImageView icon,
      @NonNull LinearLayout detailList, @NonNull LinearLayout topArea,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull ShapeLinearLayout btnLayout,
      @NonNull TextView btnDesc, @NonNull TextView btnText, @NonNull TextView descText,
      @NonNull TextView title) {
    this.root = root;
    this.contentParent = contentParent;
    this.btnIcon = btnIcon;
    this.closeIcon = closeIcon;
    this.descIcon = descIcon;
    this.icon = icon;
    this.detailList = detailList;
    this.topArea = topArea;
    this.shapeLayout = shapeLayout;
    this.btnLayout = btnLayout;
    this.btnDesc = btnDesc;
    this.btnText = btnText;
    this.descText = descText;
    this.title = title;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
  /**
   * Inflates detached, with no parent and no attach, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static AnswerErrorTipsPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static AnswerErrorTipsPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the new layout root rather than the parent;
    // attaching is then done by hand below, and root keeps pointing at the inflated view either
    // way.
    View root = inflater.inflate(R.layout.answer_error_tips_popup_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on parent directly
    // and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static AnswerErrorTipsPopupLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup yields null and the labeled block is
    // left, id still holds that view's id; for example, if iv_close is absent, contentParent and
    // btnIcon succeed, the third lookup breaks out, and the error names the iv_close resource.
    int id;
    missingId: {
      id = R.id.ctl_content_parent;
      // The result is typed by the assignment target, so a view with the right id but a different
      // class fails with ClassCastException rather than returning null.
      ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }
      id = R.id.iv_btn_icon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.iv_desc_icon;
      ImageView descIcon = ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.ll_detail_list;
      LinearLayout detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }
      id = R.id.ll_top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }
      id = R.id.scl_shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }
      id = R.id.sll_btn_layout;
      ShapeLinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }
      id = R.id.tv_btn_desc;
      TextView btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }
      id = R.id.tv_btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }
      id = R.id.tv_desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only after all thirteen lookups succeed; the cast requires the layout root itself
      // to be a RelativeLayout.
      return new AnswerErrorTipsPopupLayoutBinding((RelativeLayout) rootView, contentParent,
          btnIcon, closeIcon, descIcon, icon, detailList, topArea, shapeLayout, btnLayout, btnDesc,
          btnText, descText, title);
    }
    // Converts the numeric id into its resource name so the exception text identifies which view
    // the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
