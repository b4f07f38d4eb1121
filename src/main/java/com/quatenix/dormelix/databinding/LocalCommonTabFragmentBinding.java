/*
 * Binds the local_common_tab_fragment layout, a LinearLayout root containing one TextView, and
 * exposes that view as fragmentText. inflate feeds bind, which throws a NullPointerException
 * naming the id when the text view is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class LocalCommonTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout localTabRoot;

  /**
   * Looked up by R.id.fragment; the field name adds a Text suffix that the id lacks.
   */
  @NonNull
  public final TextView fragmentText;

  private LocalCommonTabFragmentBinding(@NonNull LinearLayout localTabRoot,
      @NonNull TextView fragmentText) {
    this.localTabRoot = localTabRoot;
    this.fragmentText = fragmentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return localTabRoot;
  }

  @NonNull
  public static LocalCommonTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalCommonTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to the parent afterwards, so bind receives the LinearLayout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.local_common_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalCommonTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment;
      TextView fragmentText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LocalCommonTabFragmentBinding((LinearLayout) rootView, fragmentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
