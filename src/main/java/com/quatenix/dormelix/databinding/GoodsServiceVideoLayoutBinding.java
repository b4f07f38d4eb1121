/*
 * Gives typed access to the goods_service_video_layout layout, whose root is itself a
 * SmartRefreshLayout wrapping one required RecyclerView. Both inflate methods end in bind, which
 * checks only for the RecyclerView and takes the refresh layout from the root.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GoodsServiceVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView lrvhRecyclerView;

  /**
   * Same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final SmartRefreshLayout lrvhRefreshLayout;

  private GoodsServiceVideoLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView lrvhRecyclerView, @NonNull SmartRefreshLayout lrvhRefreshLayout) {
    this.rootView = rootView;
    this.lrvhRecyclerView = lrvhRecyclerView;
    this.lrvhRefreshLayout = lrvhRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsServiceVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsServiceVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_service_video_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsServiceVideoLayoutBinding bind(@NonNull View rootView) {
    // One lookup, so it throws directly instead of using a labelled block; findChildViewById
    // searches only below the root, which is why the refresh layout is not searched for.
    RecyclerView lrvhRecyclerView = ViewBindings.findChildViewById(rootView, R.id.lrvhRecyclerView);
    if (lrvhRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.lrvhRecyclerView)));
    }

    // Throws ClassCastException if the root is not a SmartRefreshLayout.
    SmartRefreshLayout lrvhRefreshLayout = (SmartRefreshLayout) rootView;

    return new GoodsServiceVideoLayoutBinding((SmartRefreshLayout) rootView, lrvhRecyclerView,
        lrvhRefreshLayout);
  }
}
