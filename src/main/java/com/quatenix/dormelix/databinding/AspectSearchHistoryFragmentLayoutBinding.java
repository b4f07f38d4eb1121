/*
 * Binds the search history fragment layout: a LinearLayout root with one RecyclerView child, found
 * by bind and exposed as history.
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

public final class AspectSearchHistoryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;
  @NonNull
  public final RecyclerView history;
  private AspectSearchHistoryFragmentLayoutBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView history) {
    this.root = root;
    this.history = history;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
  @NonNull
  public static AspectSearchHistoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static AspectSearchHistoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so the returned root is always the
    // inflated LinearLayout; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.aspect_search_history_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static AspectSearchHistoryFragmentLayoutBinding bind(@NonNull View rootView) {
    // With only one child to find, the id is used directly instead of being tracked in a variable
    // and a labeled block.
    RecyclerView history = ViewBindings.findChildViewById(rootView, R.id.rvHistory);
    if (history == null) {
      // Resolves the numeric id to its resource name, so the exception identifies rvHistory as the
      // view the layout lacks.
      String missingId = rootView.getResources().getResourceName(R.id.rvHistory);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new AspectSearchHistoryFragmentLayoutBinding((LinearLayout) rootView, history);
  }
}
