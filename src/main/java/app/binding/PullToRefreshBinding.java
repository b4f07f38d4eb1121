/*
 * Binds the pull-to-refresh layout, whose root is itself a MultiStateView; there are no child
 * lookups, so bind only checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class PullToRefreshBinding implements ViewBinding {
  @NonNull
  public final MultiStateView rootView;

  public PullToRefreshBinding(@NonNull MultiStateView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multistateview_pulltorefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshBinding bind(@NonNull View rootView) {
    // Here the null check is on the root itself, and the message passed on is just the parameter
    // name.
    if (rootView == null) {
      Failures.throwNullPointer("rootView");
      return null;
    }

    // A root of any type other than MultiStateView fails this cast.
    return new PullToRefreshBinding((MultiStateView) rootView);
  }
}
