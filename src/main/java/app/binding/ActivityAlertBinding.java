/*
 * Binds the views of the activity_alert layout to typed references: an image view and two text
 * views under a LinearLayout root. inflate builds the view tree and hands its root to bind, which
 * finds each child in turn and only then calls the constructor. A caller therefore gets a binding
 * whose fields all come from one tree, or a failure report that names the first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class ActivityAlertBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final TextView alertDesc;

  @NonNull
  public final TextView alertTitle;

  public ActivityAlertBinding(@NonNull LinearLayout root, @NonNull ImageView alertImg,
      @NonNull TextView alertDesc, @NonNull TextView alertTitle) {
    this.root = root;
    this.alertImg = alertImg;
    this.alertDesc = alertDesc;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    // Lookups run in a fixed order and the first null result breaks out of this block with id
    // still set; if tvAlertDes is absent, id is R.id.tvAlertDes and the title lookup never runs.
    missingId: {
      id = R.id.alertImg;
      ImageView alertImg = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (alertImg == null) {
        break missingId;
      }

      id = R.id.tvAlertDes;
      TextView alertDesc = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (alertDesc == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView alertTitle = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (alertTitle == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAlertBinding((LinearLayout) rootView, alertImg, alertDesc, alertTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
