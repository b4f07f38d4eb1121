/*
 * Binds the pull-to-refresh layout, whose root is a SmartRefreshLayout wrapping one required
 * RecyclerView. bind checks only that RecyclerView, after which root and refreshLayout hold the
 * same SmartRefreshLayout object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import errors.Failures;
import views.ViewFinder;

public final class PullToRefreshBinding2 implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public PullToRefreshBinding2(@NonNull SmartRefreshLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PullToRefreshBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_pulltorefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshBinding2 bind(@NonNull View rootView) {
    int id = R.id.lrvhRecyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(id, rootView);
    // A missing lrvhRecyclerView is reported by resource name; null is returned only if
    // Failures.fail returns.
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      Failures.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }
    // This cast and the one below both require the layout's root element to be a
    // SmartRefreshLayout; a different root throws ClassCastException.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    return new PullToRefreshBinding2((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
  }
}
