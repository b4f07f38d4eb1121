/*
 * Wraps the LinearLayout root of the location context menu layout. The binding takes no child
 * views from the layout, so bind performs no id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import com.quatenix.dormelix.R;

/** ViewBinding for {@code em_context_menu_for_location.xml} */
public final class LocationContextMenu implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LocationContextMenu(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationContextMenu inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationContextMenu inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching is left to the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.em_context_menu_for_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationContextMenu bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast silently and produce a binding with a
    // null root.
    if (rootView == null) {
      Failures.throwNullPointer("rootView");
      return null;
    }
    return new LocationContextMenu((LinearLayout) rootView);
  }
}
