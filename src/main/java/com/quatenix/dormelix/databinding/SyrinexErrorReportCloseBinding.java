/*
 * Binds an error-report form with a text field and a notice view under a LinearLayout root.
 * inflate creates the view tree, then bind checks et_content and repeat_farm_notice in that order
 * and wraps them with the root. Callers that already hold the root can call bind directly.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

/**
 * Binds syrinex_error_report_close; both views must exist under the root or bind throws.
 */
public final class SyrinexErrorReportCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id, et_content, as the comment screen's binding; each bind searches only under
   * the root it is given, so the two do not clash.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView repeatFarmNotice;

  private SyrinexErrorReportCloseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull TextView repeatFarmNotice) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.repeatFarmNotice = repeatFarmNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyrinexErrorReportCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyrinexErrorReportCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not parent, comes back; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.syrinex_error_report_close, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyrinexErrorReportCloseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With both views missing, the message names et_content, since it is checked first.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.repeat_farm_notice;
      TextView repeatFarmNotice = ViewBindings.findChildViewById(rootView, id);
      if (repeatFarmNotice == null) {
        break missingId;
      }

      return new SyrinexErrorReportCloseBinding((LinearLayout) rootView, etContent,
          repeatFarmNotice);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
