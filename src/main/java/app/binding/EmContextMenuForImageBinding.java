/*
 * Wraps the single LinearLayout inflated from R.layout.em_context_menu_for_image; it exposes no
 * child views, so bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class EmContextMenuForImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EmContextMenuForImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmContextMenuForImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmContextMenuForImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring attachment lets the parent shape layout parameters; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.em_context_menu_for_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmContextMenuForImageBinding bind(@NonNull View rootView) {
    // A null root is reported as "rootView" through Failures.throwNullPointer, and a non-null root
    // that is not a LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
        Failures.throwNullPointer("rootView");
        return null;
    }
    return new EmContextMenuForImageBinding((LinearLayout) rootView);
  }
}
