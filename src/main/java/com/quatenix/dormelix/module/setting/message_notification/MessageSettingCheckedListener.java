/*
 * Listens to the switches on the message-notification settings screen, with the constructor index
 * telling which switch this instance serves. Indexes 0, 1 and 2 send the new state for the
 * "system", "active" and "interact" keys through the activity's updateSwitch. Any other index
 * opens the app's detail page in system settings. Every branch acts only when the switch is
 * pressed, so state set from code does not start another request.
 */
package com.quatenix.dormelix.module.setting.message_notification;

import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.IntentUtil;

public final class MessageSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final MessageSettingActivity activity;

    public MessageSettingCheckedListener(MessageSettingActivity messageSettingActivity, int i) {
        this.index = i;
        this.activity = messageSettingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        MessageSettingActivity messageSettingActivity = this.activity;
        switch (i) {
            case 1:
                int i2 = MessageSettingActivity.DEFAULT_VALUE;
                // isPressed is true only for a change made by touch. setChecked calls made from
                // code, such as the one MessageSettingUpdateCallback makes after the server
                // answers, fail this check and send nothing. checkAvailable must also pass before
                // the request is sent.
                if (compoundButton.isPressed() && CommonUtils.checkAvailable(messageSettingActivity)) {
                    messageSettingActivity.updateSwitch("active", z);
                    return;
                }
                return;
            case 2:
                int i3 = MessageSettingActivity.DEFAULT_VALUE;
                if (compoundButton.isPressed() && CommonUtils.checkAvailable(messageSettingActivity)) {
                    messageSettingActivity.updateSwitch("interact", z);
                    return;
                }
                return;
            default:
                int i4 = MessageSettingActivity.DEFAULT_VALUE;
                // Opens the system settings page of this app
                if (compoundButton.isPressed()) {
                    Intent intent = new Intent();
                    // This flag lets the settings page start in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // This builds a "package:" URI from the app's own package name, so the page
                    // shown belongs to this app.
                    intent.setData(Uri.fromParts("package", messageSettingActivity.getPackageName(), null));
                    IntentUtil.startActivity(messageSettingActivity, intent);
                    return;
                }
                return;
            case 0:
                int i5 = MessageSettingActivity.DEFAULT_VALUE;
                if (compoundButton.isPressed() && CommonUtils.checkAvailable(messageSettingActivity)) {
                    messageSettingActivity.updateSwitch("system", z);
                    return;
                }
                return;
        }
    }
}
