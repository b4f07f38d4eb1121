/*
 * Binds local_tab_svideo_list_layout, whose root is itself a RecyclerView. Because of that, root
 * and recyclerView are one object and bind performs no child lookups.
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

public final class LocalTabSvideoListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RecyclerView root;

  /**
   * Same reference as root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public LocalTabSvideoListBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LocalTabSvideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalTabSvideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches on request.
    View root = inflater.inflate(R.layout.local_tab_svideo_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalTabSvideoListBinding bind(@NonNull View rootView) {
    // The only check is for a null root, which is reported under the literal name "rootView"
    // instead of a resource name.
    if (rootView == null) {
      Failures.nullPointer("rootView");
      return null;
    }

    // The cast throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new LocalTabSvideoListBinding((RecyclerView) rootView, recyclerView);
  }
}
