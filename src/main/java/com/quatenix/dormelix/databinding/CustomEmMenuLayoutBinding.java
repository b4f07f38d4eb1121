/*
 * Wraps the custom_em_menu_layout resource: a LinearLayout root with one required child
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind finds that single
 * child by id and returns the binding, or throws a NullPointerException naming the id when the
 * child is missing.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class CustomEmMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomBottomMenu;

  private CustomEmMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomBottomMenu) {
    this.rootView = rootView;
    this.llCustomBottomMenu = llCustomBottomMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEmMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.custom_em_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.ll_custom_bottom_menu;
      LinearLayout llCustomBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llCustomBottomMenu == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; the child was already
      // found under it.
      return new CustomEmMenuLayoutBinding((LinearLayout) rootView, llCustomBottomMenu);
    }
    // Only one id is checked, so the message always names ll_custom_bottom_menu when this line is
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
