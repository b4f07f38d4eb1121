/*
 * Binds message_notify_layout, a LinearLayout holding four Switch controls. inflate builds the
 * tree and passes its root to bind. bind looks up the four switch ids in a fixed order and keeps
 * each one. It raises a missing-id error naming the first switch not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class MessageNotifyBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Set by casting the bound root to LinearLayout, so any other root type fails in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Switch found under switch_activity_notify. It is the first id bind checks.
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
   * Stores the four switches in the same order bind finds them.
   */
  public MessageNotifyBinding(@NonNull LinearLayout rootView,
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams during inflation. Joining it is done
    // separately so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.message_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNotifyBinding bind(@NonNull View rootView) {
    // Holds each switch id just before its lookup, so after a break it names the one that failed.
    int id;
    missingId: {
      id = R.id.switch_activity_notify;
      Switch activityNotifySwitch = (Switch) views.ViewFinder.findChildViewById(id, rootView);
      if (activityNotifySwitch == null) {
        break missingId;
      }

      id = R.id.switch_interact_notify;
      Switch interactNotifySwitch = (Switch) views.ViewFinder.findChildViewById(id, rootView);
      if (interactNotifySwitch == null) {
        break missingId;
      }

      id = R.id.switch_push_notify;
      Switch pushNotifySwitch = (Switch) views.ViewFinder.findChildViewById(id, rootView);
      if (pushNotifySwitch == null) {
        break missingId;
      }

      id = R.id.switch_system_notify;
      Switch systemNotifySwitch = (Switch) views.ViewFinder.findChildViewById(id, rootView);
      if (systemNotifySwitch == null) {
        break missingId;
      }

      // Reached only if all four switches were found.
      return new MessageNotifyBinding((LinearLayout) rootView, activityNotifySwitch,
          interactNotifySwitch, pushNotifySwitch, systemNotifySwitch);
    }
    // For a missing switch_push_notify, the message is the fixed prefix followed by the full name
    // ending in id/switch_push_notify.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
