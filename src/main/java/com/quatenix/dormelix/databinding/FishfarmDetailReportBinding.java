/*
 * Binds the fishfarm_detail_report layout, whose LinearLayout root holds two EditTexts looked up
 * by ID, et_contact and et_content. Both inflate overloads end in bind, which returns a holder
 * only when both are found and otherwise throws a NullPointerException naming the first missing
 * ID.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FishfarmDetailReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  private FishfarmDetailReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact,
      @NonNull EditText etContent) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishfarmDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to give the root matching LayoutParams; attachment happens by hand
   * afterwards, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FishfarmDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishfarm_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishfarmDetailReportBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that a break leaves the failing ID in it; et_contact is
    // checked first, so if both views are missing only et_contact is reported.
    int id;
    missingId: {
      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FishfarmDetailReportBinding((LinearLayout) rootView, etContact, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
