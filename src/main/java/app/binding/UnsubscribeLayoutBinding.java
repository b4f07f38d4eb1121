/*
 * Binds the unsubscribe layout, a LinearLayout root with an unregister button and a rule text
 * view. inflate inflates activity_unsubscribe_layout and hands the root to bind. bind looks up the
 * button and then the rule view, and builds the binding only if both exist; otherwise the first
 * missing ID is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class UnsubscribeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView unRegisterButton;

  @NonNull
  public final TextView unregisterRuleView;

  public UnsubscribeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView unRegisterButton, @NonNull TextView unregisterRuleView) {
    this.rootView = rootView;
    this.unRegisterButton = unRegisterButton;
    this.unregisterRuleView = unregisterRuleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent to get layout params, but attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unsubscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsubscribeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The button is checked first, so if both views are absent the message names unRegisterBtn.
    missingId: {
      id = R.id.unRegisterBtn;
      ShapeTextView unRegisterButton = (ShapeTextView) ViewFinder.findChildViewById(id, rootView);
      if (unRegisterButton == null) {
        break missingId;
      }

      id = R.id.unregisterRule;
      TextView unregisterRuleView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (unregisterRuleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UnsubscribeLayoutBinding((LinearLayout) rootView, unRegisterButton,
          unregisterRuleView);
    }
    // id is left on the failed lookup's ID and is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
