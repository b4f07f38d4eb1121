/*
 * Holds typed references to the views of the common_tips_popup_layout resource: a title, a
 * description and two buttons under a ShapeConstraintLayout root. Callers either inflate the
 * layout, which builds the view tree and hands the new root to bind, or pass an existing root to
 * bind directly. bind looks up each child id in turn and builds the binding only when all four are
 * found. The first id that is not found is reported by resource name in a NullPointerException.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class CommonTipsPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvLeftBtn;

  @NonNull
  public final ShapeTextView stvRightBtn;

  @NonNull
  public final TextView tvTipDes;

  @NonNull
  public final TextView tvTipTitle;

  private CommonTipsPopupLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView stvLeftBtn, @NonNull ShapeTextView stvRightBtn,
      @NonNull TextView tvTipDes, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.stvLeftBtn = stvLeftBtn;
    this.stvRightBtn = stvRightBtn;
    this.tvTipDes = tvTipDes;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Returns the root view that bind was given, so the caller sees the same view instance it
    // inflated or passed in.
    return rootView;
  }

  @NonNull
  public static CommonTipsPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipsPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_tips_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipsPopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.stv_left_btn;
      ShapeTextView stvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (stvLeftBtn == null) {
        break missingId;
      }

      id = R.id.stv_right_btn;
      ShapeTextView stvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (stvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      TextView tvTipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDes == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The cast holds only if rootView is the layout's ShapeConstraintLayout root; any other view
      // type throws ClassCastException here.
      return new CommonTipsPopupLayoutBinding((ShapeConstraintLayout) rootView, stvLeftBtn,
          stvRightBtn, tvTipDes, tvTipTitle);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
