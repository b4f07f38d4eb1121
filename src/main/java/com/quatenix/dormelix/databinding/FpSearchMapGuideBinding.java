/*
 * Wraps the fp_search_map_guide layout tree and holds eight of its children in final fields: five
 * ShapeButtons and three ImageViews. bind finds them in declaration order and returns an instance
 * only when none is absent. Otherwise it reports the first absent id. Both inflate overloads end
 * in bind, so every path checks the same way. The root is cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.quatenix.dormelix.R;

public final class FpSearchMapGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnGuide1Next;

  @NonNull
  public final ShapeButton btnGuide2Next;

  @NonNull
  public final ShapeButton btnGuide2Previous;

  @NonNull
  public final ShapeButton btnGuide3Next;

  @NonNull
  public final ShapeButton btnGuide3Previous;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivGuide3;

  private FpSearchMapGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnGuide1Next, @NonNull ShapeButton btnGuide2Next,
      @NonNull ShapeButton btnGuide2Previous, @NonNull ShapeButton btnGuide3Next,
      @NonNull ShapeButton btnGuide3Previous, @NonNull ImageView ivGuide1,
      @NonNull ImageView ivGuide2, @NonNull ImageView ivGuide3) {
    this.rootView = rootView;
    this.btnGuide1Next = btnGuide1Next;
    this.btnGuide2Next = btnGuide2Next;
    this.btnGuide2Previous = btnGuide2Previous;
    this.btnGuide3Next = btnGuide3Next;
    this.btnGuide3Previous = btnGuide3Previous;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivGuide3 = ivGuide3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpSearchMapGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpSearchMapGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the addView below is the only
    // attach step. A null parent combined with attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.fp_search_map_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpSearchMapGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Example: if the three guide-1 and guide-2 buttons resolve but btn_guide3_next does not, the
    // break happens with id equal to R.id.btn_guide3_next, and the three image lookups are
    // skipped.
    missingId: {
      id = R.id.btn_guide1_next;
      // The result is cast to the declared local type, so a view at this id of another class
      // throws ClassCastException here rather than returning null.
      ShapeButton btnGuide1Next = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide1Next == null) {
        break missingId;
      }

      id = R.id.btn_guide2_next;
      ShapeButton btnGuide2Next = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide2Next == null) {
        break missingId;
      }

      id = R.id.btn_guide2_previous;
      ShapeButton btnGuide2Previous = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide2Previous == null) {
        break missingId;
      }

      id = R.id.btn_guide3_next;
      ShapeButton btnGuide3Next = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide3Next == null) {
        break missingId;
      }

      id = R.id.btn_guide3_previous;
      ShapeButton btnGuide3Previous = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide3Previous == null) {
        break missingId;
      }

      id = R.id.iv_guide_1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_3;
      ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      // Runs only when all eight lookups return non-null; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FpSearchMapGuideBinding((ConstraintLayout) rootView, btnGuide1Next, btnGuide2Next,
          btnGuide2Previous, btnGuide3Next, btnGuide3Previous, ivGuide1, ivGuide2, ivGuide3);
    }
    // Converts id to its resource name for the message. The exception type is NullPointerException
    // even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
