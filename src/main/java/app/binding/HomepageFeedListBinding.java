/*
 * Binds homepage_v3_feed_list_layout, whose root view is itself the RecyclerView. bind therefore
 * does no child lookup; it only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class HomepageFeedListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public HomepageFeedListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepage_v3_feed_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageFeedListBinding bind(@NonNull View rootView) {
    // A null root is passed to throwNullPointer with the message "rootView". The null return is
    // reached only if that call returns normally.
    if (rootView == null) {
      Failures.throwNullPointer("rootView");
      return null;
    }

    // The cast fails with a ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HomepageFeedListBinding((RecyclerView) rootView, recyclerView);
  }
}
