/*
 * Gives typed access to the goods_list_by_tag_activity_layout layout: a RelativeLayout root with a
 * RecyclerView, a SmartRefreshLayout and a MallSelTitleBar. Both inflate methods end in bind,
 * which searches below the root for each id in order and throws at the first one missing. Unlike
 * GoodsServiceVideoLayoutBinding, the refresh layout here is a child found by id, not the root.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MallSelTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GoodsListByTagActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView lrvhRecyclerView;

  @NonNull
  public final SmartRefreshLayout lrvhRefreshLayout;

  @NonNull
  public final MallSelTitleBar mallSelTitleBar;

  private GoodsListByTagActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lrvhRecyclerView, @NonNull SmartRefreshLayout lrvhRefreshLayout,
      @NonNull MallSelTitleBar mallSelTitleBar) {
    this.rootView = rootView;
    this.lrvhRecyclerView = lrvhRecyclerView;
    this.lrvhRefreshLayout = lrvhRefreshLayout;
    this.mallSelTitleBar = mallSelTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListByTagActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListByTagActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_list_by_tag_activity_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListByTagActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recycler view, refresh layout, title bar; if several are missing, only the first
    // in this order is named.
    missingId: {
      id = R.id.lrvhRecyclerView;
      RecyclerView lrvhRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lrvhRecyclerView == null) {
        break missingId;
      }

      id = R.id.lrvhRefreshLayout;
      SmartRefreshLayout lrvhRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrvhRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mall_sel_title_bar;
      // The assignment casts the found view, so a view with this id of another class throws
      // ClassCastException.
      MallSelTitleBar mallSelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mallSelTitleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new GoodsListByTagActivityLayoutBinding((RelativeLayout) rootView, lrvhRecyclerView,
          lrvhRefreshLayout, mallSelTitleBar);
    }
    // getResourceName turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
