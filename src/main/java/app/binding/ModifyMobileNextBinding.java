/*
 * Binds the mobile-change step layout: a LinearLayout root with two EditText fields and two
 * Buttons. Both inflate overloads end in bind, which resolves the four register_* ids in order and
 * constructs the binding only when all are found. Otherwise it passes the first missing id's
 * resource name to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class ModifyMobileNextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final Button mobileSendButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final EditText verifyEdit;

  public ModifyMobileNextBinding(@NonNull LinearLayout root, @NonNull EditText mobileEdit,
      @NonNull Button mobileSendButton, @NonNull Button sureButton, @NonNull EditText verifyEdit) {
    this.root = root;
    this.mobileEdit = mobileEdit;
    this.mobileSendButton = mobileSendButton;
    this.sureButton = sureButton;
    this.verifyEdit = verifyEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ModifyMobileNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyMobileNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A supplied parent lends layout params and receives the view
    // through addView only when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_modify_mobile_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyMobileNextBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if register_sure_btn is missing, id stays R.id.register_sure_btn and
    // register_verify_et is never looked up.
    missingId: {
      id = R.id.register_mobile_et;
      EditText mobileEdit = (EditText) ViewFinder.findChildView(id, rootView);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.register_mobile_send;
      Button mobileSendButton = (Button) ViewFinder.findChildView(id, rootView);
      if (mobileSendButton == null) {
        break missingId;
      }

      id = R.id.register_sure_btn;
      Button sureButton = (Button) ViewFinder.findChildView(id, rootView);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.register_verify_et;
      EditText verifyEdit = (EditText) ViewFinder.findChildView(id, rootView);
      if (verifyEdit == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout or this cast throws.
      return new ModifyMobileNextBinding((LinearLayout) rootView, mobileEdit, mobileSendButton,
          sureButton, verifyEdit);
    }
    // null is returned only if Failures.fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
