/*
 * Binds the search-map guide layout, a ConstraintLayout with three guide images and their next and
 * previous buttons; the binding has no previous button for the first step. inflate inflates
 * fp_search_map_guide and passes the root to bind. bind looks up the eight children in order,
 * casts each to ShapeButton or ImageView, and builds the binding only when all are present. A
 * missing child stops the lookups, and its resource name goes into the failure message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class SearchMapGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Arguments must come in this order: the root, the five buttons, then the three images; bind
   * calls it that way.
   */
  public SearchMapGuideBinding(@NonNull ConstraintLayout rootView,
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMapGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMapGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params without attaching; attachToParent decides
    // whether the root is added afterwards.
    View root = inflater.inflate(R.layout.fp_search_map_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMapGuideBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Buttons are checked before images, so if a button and an image are both missing, the message
    // names the button's ID.
    missingId: {
      id = R.id.btn_guide1_next;
      ShapeButton btnGuide1Next = (ShapeButton) ViewFinder.findChildViewById(id, rootView);
      if (btnGuide1Next == null) {
        break missingId;
      }

      id = R.id.btn_guide2_next;
      ShapeButton btnGuide2Next = (ShapeButton) ViewFinder.findChildViewById(id, rootView);
      if (btnGuide2Next == null) {
        break missingId;
      }

      id = R.id.btn_guide2_previous;
      ShapeButton btnGuide2Previous = (ShapeButton) ViewFinder.findChildViewById(id, rootView);
      if (btnGuide2Previous == null) {
        break missingId;
      }

      id = R.id.btn_guide3_next;
      ShapeButton btnGuide3Next = (ShapeButton) ViewFinder.findChildViewById(id, rootView);
      if (btnGuide3Next == null) {
        break missingId;
      }

      id = R.id.btn_guide3_previous;
      ShapeButton btnGuide3Previous = (ShapeButton) ViewFinder.findChildViewById(id, rootView);
      if (btnGuide3Previous == null) {
        break missingId;
      }

      // Image IDs put an underscore before the number (iv_guide_1), while button IDs do not
      // (btn_guide1_next).
      id = R.id.iv_guide_1;
      ImageView ivGuide1 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_2;
      ImageView ivGuide2 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_3;
      ImageView ivGuide3 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivGuide3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; getRoot later returns this same object.
      return new SearchMapGuideBinding((ConstraintLayout) rootView, btnGuide1Next, btnGuide2Next,
          btnGuide2Previous, btnGuide3Next, btnGuide3Previous, ivGuide1, ivGuide2, ivGuide3);
    }
    // id still holds the ID whose lookup returned null, and it is turned here into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
