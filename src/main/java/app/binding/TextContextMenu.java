/*
 * Wraps the LinearLayout root of the text context menu layout; no child views are looked up, so
 * bind only guards against null and casts.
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

/** ViewBinding for {@code em_context_menu_for_text.xml} */
public final class TextContextMenu implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TextContextMenu(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextContextMenu inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextContextMenu inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The addView call does the attaching
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.em_context_menu_for_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextContextMenu bind(@NonNull View rootView) {
    if (rootView == null) {
      Failures.throwNullPointer("rootView");
      return null;
    }
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new TextContextMenu((LinearLayout) rootView);
  }
}
