/*
 * Binds the message_notify_layout layout: a LinearLayout root holding four Switch views that
 * callers read and toggle through public final fields. Both inflate overloads end in bind, which
 * finds each switch by id in a fixed order and throws, naming the first one missing. Callers that
 * already hold an inflated view can call bind directly.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class MessageNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.switch_activity_notify; each switch field takes its id's words in reverse
   * order in the same way.
   */
  @NonNull
  public final Switch activityNotifySwitch;

  @NonNull
  public final Switch interactNotifySwitch;

  @NonNull
  public final Switch pushNotifySwitch;

  @NonNull
  public final Switch systemNotifySwitch;

  /**
   * All four switch parameters share a type, so their order must match the order bind passes them
   * in; a swap would compile and silently cross-wire the toggles.
   */
  private MessageNotifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Switch activityNotifySwitch, @NonNull Switch interactNotifySwitch,
      @NonNull Switch pushNotifySwitch, @NonNull Switch systemNotifySwitch) {
    this.rootView = rootView;
    this.activityNotifySwitch = activityNotifySwitch;
    this.interactNotifySwitch = interactNotifySwitch;
    this.pushNotifySwitch = pushNotifySwitch;
    this.systemNotifySwitch = systemNotifySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params stay unresolved until a container adds
    // the view and supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.message_notify_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNotifyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break carries the missing id out of the block.
    missingId: {
      id = R.id.switch_activity_notify;
      Switch activityNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityNotifySwitch == null) {
        break missingId;
      }

      id = R.id.switch_interact_notify;
      Switch interactNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (interactNotifySwitch == null) {
        break missingId;
      }

      id = R.id.switch_push_notify;
      Switch pushNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifySwitch == null) {
        break missingId;
      }

      id = R.id.switch_system_notify;
      Switch systemNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemNotifySwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new MessageNotifyLayoutBinding((LinearLayout) rootView, activityNotifySwitch,
          interactNotifySwitch, pushNotifySwitch, systemNotifySwitch);
    }
    // The resource name makes the message readable, for example ending in id/switch_push_notify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
