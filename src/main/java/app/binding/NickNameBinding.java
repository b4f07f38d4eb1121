/*
 * Gives typed access to the views of the user_info_update_nick_name_activity layout, whose root is
 * a RelativeLayout. Both inflate overloads end in bind, which looks up the submit button, the edit
 * text and a text view by id in that order. The first lookup that returns null stops bind, which
 * then reports that id's resource name through Failures.throwNullPointer. Otherwise bind builds
 * the binding with the root cast to RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.quatenix.dormelix.R;
import com.xw.repo.XEditText;

import errors.Failures;
import views.ViewFinder;

public final class NickNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnSubmit;

  /**
   * XEditText comes from the com.xw.repo library; bind finds it under R.id.et_nickname.
   */
  @NonNull
  public final XEditText etNickname;

  @NonNull
  public final TextView tvLastAvailable;

  /**
   * The three child views have distinct types, so the argument order in bind cannot be swapped
   * without a compile error.
   */
  public NickNameBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnSubmit,
      @NonNull XEditText etNickname, @NonNull TextView tvLastAvailable) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNickname = etNickname;
    this.tvLastAvailable = tvLastAvailable;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_info_update_nick_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NickNameBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup jumps past the return with id set to the failed id. If btn_submit is missing,
    // the later ids are never checked.
    missingId: {
      id = R.id.btn_submit;
      ShapeButton btnSubmit = ViewFinder.findChildView(R.id.btn_submit, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      XEditText etNickname = ViewFinder.findChildView(R.id.et_nickname, rootView);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_last_available;
      TextView tvLastAvailable = ViewFinder.findChildView(R.id.tv_last_available, rootView);
      if (tvLastAvailable == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed.
      return new NickNameBinding((RelativeLayout) rootView, btnSubmit, etNickname, tvLastAvailable);
    }
    // getResourceName gives the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
