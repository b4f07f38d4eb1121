/*
 * Gives typed access to the goods_comment_list_activity layout, a LinearLayout root with one
 * required RecyclerView. Both inflate methods end in bind, which returns a binding only when that
 * RecyclerView is found below the root.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class GoodsCommentListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCommentClassify;

  private GoodsCommentListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCommentClassify) {
    this.rootView = rootView;
    this.rvCommentClassify = rvCommentClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCommentListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCommentListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_comment_list_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCommentListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break can only mean rv_comment_classify is missing, and id already
      // holds it for the message below.
      id = R.id.rv_comment_classify;
      RecyclerView rvCommentClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentClassify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new GoodsCommentListActivityBinding((LinearLayout) rootView, rvCommentClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
