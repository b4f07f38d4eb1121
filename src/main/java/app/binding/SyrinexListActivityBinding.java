/*
 * Binds the list screen inflated from R.layout.syrinex_list_activity. bind requires a fab
 * RoundTextView and a fragment_container FrameLayout to exist, and reports the first absent one by
 * resource name through Failures.throwNullPointer. The binding keeps neither child and exposes
 * only the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class SyrinexListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * container is the same object as rootView, because bind passes the cast root for both
   * constructor parameters.
   */
  @NonNull
  public final LinearLayout container;

  public SyrinexListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SyrinexListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyrinexListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the parent can supply layout parameters; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.syrinex_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyrinexListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so if fab exists but fragment_container does not, id ends
    // as R.id.fragment_container for the report.
    missingId: {
      id = R.id.fab;
      RoundTextView fab = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new SyrinexListActivityBinding(container, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
