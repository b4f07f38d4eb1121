/*
 * Binds the report form layout, exposing its contact and content EditText fields on a LinearLayout
 * root. Callers inflate through either inflate overload or pass an existing root to bind. bind
 * looks up et_contact, then et_content, and reports the first missing one through Failures.fail
 * rather than returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class FishfarmReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  public FishfarmReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact,
      @NonNull EditText etContent) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FishfarmReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishfarmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishfarm_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishfarmReportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // et_contact is checked first, so when both fields are missing the reported name is
    // et_contact's.
    missingId: {
      id = R.id.et_contact;
      EditText etContact = views.ViewFinder.findChildViewById(R.id.et_contact, rootView);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = views.ViewFinder.findChildViewById(R.id.et_content, rootView);
      if (etContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout or
      // this cast throws ClassCastException.
      return new FishfarmReportBinding((LinearLayout) rootView, etContact, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
