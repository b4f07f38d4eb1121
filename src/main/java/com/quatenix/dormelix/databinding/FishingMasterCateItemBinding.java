/*
 * Binds fishing_master_cate_item, a LinearLayout root with a View default_divider, a TextView
 * tv_cate_name and a View v_cate_mark. bind checks those three IDs in that order and throws a
 * NullPointerException naming the first one missing. itemLayout needs no lookup: it is the root
 * itself, so itemLayout and getRoot return the same object.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FishingMasterCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; changes made through either reference affect the one root view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View defaultDivider;

  @NonNull
  public final TextView tvCateName;

  @NonNull
  public final View vCateMark;

  private FishingMasterCateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull View defaultDivider,
      @NonNull TextView tvCateName, @NonNull View vCateMark) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.defaultDivider = defaultDivider;
    this.tvCateName = tvCateName;
    this.vCateMark = vCateMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingMasterCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingMasterCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishing_master_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingMasterCateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView by cast rather than by ID, so no null check guards it, and a root that
      // is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.default_divider;
      View defaultDivider = ViewBindings.findChildViewById(rootView, id);
      if (defaultDivider == null) {
        break missingId;
      }

      id = R.id.tv_cate_name;
      TextView tvCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCateName == null) {
        break missingId;
      }

      id = R.id.v_cate_mark;
      View vCateMark = ViewBindings.findChildViewById(rootView, id);
      if (vCateMark == null) {
        break missingId;
      }

      return new FishingMasterCateItemBinding((LinearLayout) rootView, itemLayout, defaultDivider,
          tvCateName, vCateMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
