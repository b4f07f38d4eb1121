/*
 * Binds the MutiImagesView root of the plaza_muti_images layout together with its nine named
 * children: two LinearLayouts, six SimpleDraweeViewEx image slots and one ImageView. Both inflate
 * overloads pass the inflated root to bind, which resolves every child by ID and builds the
 * binding only if none is missing. getRoot returns the root typed as MutiImagesView, so callers
 * can use that class directly.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class PlazaMutiImagesBinding implements ViewBinding {
  @NonNull
  private final MutiImagesView rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * imageview1 through imageview6 are six separate required lookups, so a layout with fewer than
   * six of these IDs cannot be bound.
   */
  @NonNull
  public final SimpleDraweeViewEx imageview1;

  @NonNull
  public final SimpleDraweeViewEx imageview2;

  @NonNull
  public final SimpleDraweeViewEx imageview3;

  @NonNull
  public final SimpleDraweeViewEx imageview4;

  @NonNull
  public final SimpleDraweeViewEx imageview5;

  @NonNull
  public final SimpleDraweeViewEx imageview6;

  @NonNull
  public final ImageView mutiVideoId;

  @NonNull
  public final LinearLayout topLayout;

  private PlazaMutiImagesBinding(@NonNull MutiImagesView rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SimpleDraweeViewEx imageview1,
      @NonNull SimpleDraweeViewEx imageview2, @NonNull SimpleDraweeViewEx imageview3,
      @NonNull SimpleDraweeViewEx imageview4, @NonNull SimpleDraweeViewEx imageview5,
      @NonNull SimpleDraweeViewEx imageview6, @NonNull ImageView mutiVideoId,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.imageview4 = imageview4;
    this.imageview5 = imageview5;
    this.imageview6 = imageview6;
    this.mutiVideoId = mutiVideoId;
    this.topLayout = topLayout;
  }

  /**
   * Returns the root already narrowed to MutiImagesView, so callers get that custom type without
   * casting.
   */
  @Override
  @NonNull
  public MutiImagesView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlazaMutiImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlazaMutiImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the MutiImagesView root itself is returned and passed to bind. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plaza_muti_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlazaMutiImagesBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order from bottom_layout to top_layout, each setting id first. If
    // a layout provides imageview1 to imageview4 but not imageview5, the sixth check breaks,
    // imageview6, muti_video_id and top_layout are skipped, and the exception names imageview5.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imageview1;
      SimpleDraweeViewEx imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      SimpleDraweeViewEx imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      SimpleDraweeViewEx imageview3 = ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.imageview4;
      SimpleDraweeViewEx imageview4 = ViewBindings.findChildViewById(rootView, id);
      if (imageview4 == null) {
        break missingId;
      }

      id = R.id.imageview5;
      SimpleDraweeViewEx imageview5 = ViewBindings.findChildViewById(rootView, id);
      if (imageview5 == null) {
        break missingId;
      }

      id = R.id.imageview6;
      SimpleDraweeViewEx imageview6 = ViewBindings.findChildViewById(rootView, id);
      if (imageview6 == null) {
        break missingId;
      }

      id = R.id.muti_video_id;
      ImageView mutiVideoId = ViewBindings.findChildViewById(rootView, id);
      if (mutiVideoId == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The inflated root must be a MutiImagesView; any other root type throws ClassCastException
      // here even with all nine children present.
      return new PlazaMutiImagesBinding((MutiImagesView) rootView, bottomLayout, imageview1,
          imageview2, imageview3, imageview4, imageview5, imageview6, mutiVideoId, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
