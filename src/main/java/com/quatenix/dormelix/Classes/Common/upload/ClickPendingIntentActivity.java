/*
 * Builds a PendingIntent that opens the given activity inside this app's package, carrying
 * optional extras, with the activity, extras and request code fixed at construction and read each
 * time buildPendingIntent is called.
 */
package com.quatenix.dormelix.Classes.Common.upload;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.quatenix.dormelix.ProjectApplication;

public class ClickPendingIntentActivity {

  private final Class<?> activityClass;
  private final Bundle extras;
  private final int requestCode;

  public ClickPendingIntentActivity(Class<?> activityClass, Bundle extras, int requestCode) {
    this.activityClass = activityClass;
    this.extras = extras;
    this.requestCode = requestCode;
  }

  public PendingIntent buildPendingIntent() {
    Intent intent = new Intent(ProjectApplication.mContext, activityClass);
    intent.setAction("br.com.goncalves.pugnotification.action.click.intent");
    // Single-top makes Android reuse the activity when it is already on top of its task, so the
    // extras arrive through onNewIntent instead of a new instance.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setPackage(ProjectApplication.mContext.getPackageName());
    if (extras != null) {
      intent.putExtras(extras);
    }
    // With FLAG_UPDATE_CURRENT, a second call with the same request code and an equal intent keeps
    // the existing PendingIntent but replaces its extras with the new ones.
    return PendingIntent.getActivity(ProjectApplication.mContext, requestCode, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
