/*
 * Wraps the layout_pulltorefresh layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView, and exposes both to callers. The inflate overloads feed bind, which looks up the
 * list by id. If the list is missing, bind throws a NullPointerException naming that id.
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

public final class LayoutPulltorefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object that getRoot returns. It is taken from rootView by a cast, not found by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutPulltorefreshBinding(@NonNull SmartRefreshLayout rootRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootRefreshLayout = rootRefreshLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootRefreshLayout;
  }

  @NonNull
  public static LayoutPulltorefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulltorefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent afterwards, so bind gets the refresh layout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_pulltorefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulltorefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list's id is lrvhRecyclerView, which differs from the field name recyclerView.
      id = R.id.lrvhRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made here, because the root itself is the refresh layout. A root of any other
      // type throws ClassCastException at this cast.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new LayoutPulltorefreshBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
