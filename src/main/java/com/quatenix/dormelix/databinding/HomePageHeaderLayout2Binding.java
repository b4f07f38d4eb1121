/*
 * Binds the home_page_header_layout2 layout, whose root is a ConstraintLayout, to two typed child
 * fields. inflate builds the tree and passes it to bind. bind finds both children by id, or it
 * throws and names the first one that is missing.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.ImgTextActionView;

public final class HomePageHeaderLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImgTextActionView actionPublish;

  @NonNull
  public final ShapeTextView stvHomepageSearch;

  private HomePageHeaderLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImgTextActionView actionPublish, @NonNull ShapeTextView stvHomepageSearch) {
    this.rootView = rootView;
    this.actionPublish = actionPublish;
    this.stvHomepageSearch = stvHomepageSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageHeaderLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageHeaderLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_page_header_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageHeaderLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: if both children are missing, the error names
    // action_publish, because stv_homepage_search is never tried.
    missingId: {
      id = R.id.action_publish;
      ImgTextActionView actionPublish = ViewBindings.findChildViewById(rootView, id);
      if (actionPublish == null) {
        break missingId;
      }

      id = R.id.stv_homepage_search;
      ShapeTextView stvHomepageSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvHomepageSearch == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new HomePageHeaderLayout2Binding((ConstraintLayout) rootView, actionPublish,
          stvHomepageSearch);
    }
    // Converts the last attempted id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
