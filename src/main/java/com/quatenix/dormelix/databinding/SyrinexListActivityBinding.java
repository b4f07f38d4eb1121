/*
 * Binds a list screen layout: a LinearLayout root holding a RoundTextView fab and a FrameLayout
 * container. bind looks up fab and fragment_container, and reuses the root itself as
 * rootContainer. It throws NullPointerException naming the first of those two ids that is absent.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

/**
 * Binds syrinex_list_activity; rootContainer is the root itself, not a child.
 */
public final class SyrinexListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView fab;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same object as rootView, so the root is reachable both through this field and through
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private SyrinexListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView fab, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.fab = fab;
    this.fragmentContainer = fragmentContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyrinexListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyrinexListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned even when the caller wants it
    // attached.
    View root = inflater.inflate(R.layout.syrinex_list_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyrinexListActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fab;
      RoundTextView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No id is checked for the root, so id still holds fragment_container's value here. A root
      // of another type fails at this cast with ClassCastException, not with the missing-view
      // message.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new SyrinexListActivityBinding((LinearLayout) rootView, fab, fragmentContainer,
          rootContainer);
    }
    // Only reached through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
