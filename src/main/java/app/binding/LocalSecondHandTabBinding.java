/*
 * Binds the layout R.layout.local_sencond_hand_tab_fragment and exposes only its LinearLayout
 * root. bind still requires a TextView with the id fragment inside that root and fails with that
 * id's resource name when it is absent. The layout must therefore keep that view for binding to
 * succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class LocalSecondHandTabBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LocalSecondHandTabBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSecondHandTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSecondHandTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_sencond_hand_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSecondHandTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.fragment;
      // Cast to TextView, so a view of another type under this id fails with ClassCastException.
      // The reference is not passed on to the binding.
      TextView fragment = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (fragment == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new LocalSecondHandTabBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
