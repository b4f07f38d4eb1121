/*
 * Binds the common_tips_popup_layout tree to typed references: a shape-drawn constraint root, two
 * shape text buttons, and a title and a description text view. inflate creates the tree and passes
 * its root to bind. bind checks the four children one after another and only then builds the
 * binding, so each field of a returned binding comes from that one tree. The first missing child
 * ends the lookups and is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class CommonTipsPopupBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  /**
   * Typed as ShapeTextView, so the lookup cast fails if the layout declares a plain TextView at
   * stv_left_btn; rightButton has the same constraint.
   */
  @NonNull
  public final ShapeTextView leftButton;

  @NonNull
  public final ShapeTextView rightButton;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final TextView tipTitle;

  public CommonTipsPopupBinding(@NonNull ShapeConstraintLayout root,
      @NonNull ShapeTextView leftButton, @NonNull ShapeTextView rightButton,
      @NonNull TextView tipDesc, @NonNull TextView tipTitle) {
    this.root = root;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tipDesc = tipDesc;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CommonTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one path into bind,
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.common_tips_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipsPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    // The order is left button, right button, description, title; if stv_right_btn is missing, id
    // is R.id.stv_right_btn when the block is left and the text views are never looked up.
    missingId: {
      id = R.id.stv_left_btn;
      ShapeTextView leftButton = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.stv_right_btn;
      ShapeTextView rightButton = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      TextView tipDesc = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tipTitle = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tipTitle == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout or this cast throws ClassCastException.
      return new CommonTipsPopupBinding((ShapeConstraintLayout) rootView, leftButton, rightButton,
          tipDesc, tipTitle);
    }
    // The message carries the full resource name of the id that broke the block.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
