package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;

/**
 * Binds local_common_tab_fragment and exposes only the LinearLayout root.
 */
public final class LocalCommonTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LocalCommonTabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalCommonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalCommonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching, when asked for, is done with addView below.
    View root = inflater.inflate(R.layout.local_common_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalCommonTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with id fragment must be a TextView and must be present; it is checked but not
      // kept.
      id = R.id.fragment;
      TextView fragment = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (fragment == null) {
        break missingId;
      }

      return new LocalCommonTabBinding((LinearLayout) rootView);
    }
    // Reached only when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
