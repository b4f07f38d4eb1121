/*
 * Holds typed, final references to the LinearLayout root and five child views of the
 * mall_complain_layout layout. Both inflate overloads inflate the layout and call bind on the
 * root. bind looks up each child by ID and throws a NullPointerException naming the first missing
 * one, so no instance exists with a null field.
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
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class MallComplainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final REditText reasonEditText;

  @NonNull
  public final PhotoPickerView photoPickerView;

  @NonNull
  public final RTextView submitText;

  @NonNull
  public final TextView reasonTypeText;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private MallComplainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText phoneEditText, @NonNull REditText reasonEditText,
      @NonNull PhotoPickerView photoPickerView, @NonNull RTextView submitText,
      @NonNull TextView reasonTypeText) {
    this.rootView = rootView;
    this.phoneEditText = phoneEditText;
    this.reasonEditText = reasonEditText;
    this.photoPickerView = photoPickerView;
    this.submitText = submitText;
    this.reasonTypeText = reasonTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallComplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallComplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind. When
    // attachToParent is true, adding to the parent is done by hand, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.mall_complain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallComplainLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was not found.
    missingId: {
      id = R.id.et_phone;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.et_reason;
      REditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.ppv_photo;
      PhotoPickerView photoPickerView = ViewBindings.findChildViewById(rootView, id);
      if (photoPickerView == null) {
        break missingId;
      }

      id = R.id.rtv_submit;
      RTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_reason_type;
      TextView reasonTypeText = ViewBindings.findChildViewById(rootView, id);
      if (reasonTypeText == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MallComplainLayoutBinding((LinearLayout) rootView, phoneEditText, reasonEditText,
          photoPickerView, submitText, reasonTypeText);
    }
    // If, say, et_reason is missing, et_phone has already been found, and the message names
    // et_reason by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
