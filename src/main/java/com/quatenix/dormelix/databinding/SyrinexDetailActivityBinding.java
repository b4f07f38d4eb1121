/*
 * Gives typed access to a detail screen layout made of a RecyclerView and three DrawableTextView
 * actions under a LinearLayout root. Both inflate overloads funnel into bind, which looks up four
 * ids in order and builds the binding only after all of them are found.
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
import com.quatenix.modulebase.view.DrawableTextView;

/**
 * Binds the views of syrinex_detail_activity; every field is non-null once bind returns, since
 * a missing view throws instead.
 */
public final class SyrinexDetailActivityBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrawableTextView tvActionComment;

  @NonNull
  public final DrawableTextView tvActionErrorReport;

  @NonNull
  public final DrawableTextView tvActionFavorite;

  private SyrinexDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull DrawableTextView tvActionComment,
      @NonNull DrawableTextView tvActionErrorReport, @NonNull DrawableTextView tvActionFavorite) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvActionComment = tvActionComment;
    this.tvActionErrorReport = tvActionErrorReport;
    this.tvActionFavorite = tvActionFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyrinexDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root is inflated detached, and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyrinexDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params from parent while
    // still returning the layout root for bind.
    View root = inflater.inflate(R.layout.syrinex_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyrinexDetailActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The id is mRecyclerView while the field is recyclerView; look up this id when editing the
      // layout.
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_action_comment;
      DrawableTextView tvActionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvActionComment == null) {
        break missingId;
      }

      id = R.id.tv_action_error_report;
      DrawableTextView tvActionErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (tvActionErrorReport == null) {
        break missingId;
      }

      id = R.id.tv_action_favorite;
      DrawableTextView tvActionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFavorite == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of
      // producing the missing-view message.
      return new SyrinexDetailActivityBinding((LinearLayout) rootView, recyclerView,
          tvActionComment, tvActionErrorReport, tvActionFavorite);
    }
    // getResourceName gives the full package:id/entry name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
