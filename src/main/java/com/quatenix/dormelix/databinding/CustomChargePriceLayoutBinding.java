/*
 * Gives typed access to the custom_charge_price_layout views under a ShapeConstraintLayout root: a
 * price EditText, title and description texts, cancel and confirm buttons, a container and two
 * line views. The inflate methods create the view tree and route it through bind, which resolves
 * the eight child ids one after another. An instance is made only when every lookup succeeds.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first absent id,
 * and the ids after it are never checked.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class CustomChargePriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Like every public field here, this is non-null after construction, because bind checks each
   * view before the constructor runs.
   */
  @NonNull
  public final EditText editPrice;

  /**
   * Declared as plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final ShapeRelativeLayout rlContainer;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  /**
   * The constructor is private, so instances come only from bind, which has already checked all
   * eight views for null.
   */
  private CustomChargePriceLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EditText editPrice, @NonNull View lineHorizontal, @NonNull View lineVertical,
      @NonNull ShapeRelativeLayout rlContainer, @NonNull ShapeTextView stvCancel,
      @NonNull ShapeTextView stvConfirm, @NonNull TextView title, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.rlContainer = rlContainer;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.title = title;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChargePriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChargePriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. The parent only supplies layout
    // params, and addView below does the attach when asked, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.custom_charge_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChargePriceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.edit_price;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.rl_container;
      // The generic lookup casts to ShapeRelativeLayout at this assignment. A view of another type
      // under this id throws ClassCastException instead of reaching the null check.
      ShapeRelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      // Lookups run in this order, so if both title and tv_desc are absent, the message names only
      // title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new CustomChargePriceLayoutBinding((ShapeConstraintLayout) rootView, editPrice,
          lineHorizontal, lineVertical, rlContainer, stvCancel, stvConfirm, title, tvDesc);
    }
    // getResourceName yields a name of the form package:id/entry for the id that failed, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
