/*
 * Wraps the views of the fp_add_comment_activity layout in a holder whose fields are all non-null.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or pass an already inflated tree straight to bind. bind looks up each required child by id
 * and casts the root to NestedScrollView. It throws NullPointerException naming the first id it
 * cannot find, so a returned binding has every field set.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.quatenix.modulebase.view.RatingBarView;

public final class FpAddCommentActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose covariant NestedScrollView return type
   * spares callers a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final PhotoPickerView photoPicker;

  @NonNull
  public final RatingBarView ratingBar;

  /**
   * Refers to the same NestedScrollView object as rootView; bind fills it from the root itself
   * rather than from a lookup by id.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SimpleDraweeView pondThumb;

  @NonNull
  public final TextView pondName;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView score;

  private FpAddCommentActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etContent, @NonNull PhotoPickerView photoPicker,
      @NonNull RatingBarView ratingBar, @NonNull NestedScrollView scrollContainer,
      @NonNull SimpleDraweeView pondThumb, @NonNull TextView pondName, @NonNull TextView rate,
      @NonNull TextView score) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.photoPicker = photoPicker;
    this.ratingBar = ratingBar;
    this.scrollContainer = scrollContainer;
    this.pondThumb = pondThumb;
    this.pondName = pondName;
    this.rate = rate;
    this.score = score;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FpAddCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpAddCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the inflater
    // returns the layout root rather than parent, while parent is still used to build layout
    // params. Attaching by hand below keeps that root as the value handed to bind.
    View root = inflater.inflate(R.layout.fp_add_comment_activity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches this call and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpAddCommentActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below. Lookups run in a fixed
    // order, so with both et_content and tv_score missing, the message names et_content.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ppv_photo;
      PhotoPickerView photoPicker = ViewBindings.findChildViewById(rootView, id);
      if (photoPicker == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast without any lookup. A root that is not a NestedScrollView throws
      // ClassCastException here rather than the missing-view error, and id still holds ratingBar's
      // id at that point.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.sdr_pond_thumb;
      SimpleDraweeView pondThumb = ViewBindings.findChildViewById(rootView, id);
      if (pondThumb == null) {
        break missingId;
      }

      id = R.id.tv_pond_name;
      TextView pondName = ViewBindings.findChildViewById(rootView, id);
      if (pondName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      return new FpAddCommentActivityBinding((NestedScrollView) rootView, etContent, photoPicker,
          ratingBar, scrollContainer, pondThumb, pondName, rate, score);
    }
    // Turns the int id into its full resource name, in the form package:id/entry, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
