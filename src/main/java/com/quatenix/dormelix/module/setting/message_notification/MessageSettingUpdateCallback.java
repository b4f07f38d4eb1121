/*
 * Kotlin callback that runs when the server answers a notification-switch update. It gets the key
 * and the requested checked state from when the request was made. On success it moves the matching
 * switch on the settings screen to that state.
 */
package com.quatenix.dormelix.module.setting.message_notification;


import kotlin.Unit;

import com.quatenix.modulebase.network.HttpResult;

import kotlin.jvm.functions.Function1;

public final class MessageSettingUpdateCallback implements Function1 {
    public final boolean checked;
    public final String key;
    public final MessageSettingActivity activity;

    public MessageSettingUpdateCallback(String str, MessageSettingActivity messageSettingActivity, boolean z) {
        this.key = str;
        this.activity = messageSettingActivity;
        this.checked = z;
    }

    @Override
    public final Object invoke(Object obj) {
        HttpResult httpResult = (HttpResult) obj;
        int i = MessageSettingActivity.DEFAULT_VALUE;
        // Only a code above 0 counts as success. If the code is 0 or negative, nothing changes and
        // the switch keeps whatever state it already shows.
        if (httpResult.code > 0) {
            String str = this.key;
            MessageSettingActivity messageSettingActivity = this.activity;
            boolean z = this.checked;
            // This is the compiled form of a switch on a string. The hash picks a case and equals
            // confirms it, so a key that is not one of the three changes nothing.
            switch (str.hashCode()) {
                case -1422950650:
                    if (str.equals("active")) {
                        // A change made from code is not a press, so MessageSettingCheckedListener
                        // ignores it and no second request goes out.
                        messageSettingActivity.getBinding().activityNotifySwitch.setChecked(z);
                        break;
                    }
                    break;
                case -887328209:
                    if (str.equals("system")) {
                        messageSettingActivity.getBinding().systemNotifySwitch.setChecked(z);
                        break;
                    }
                    break;
                case 570398262:
                    if (str.equals("interact")) {
                        messageSettingActivity.getBinding().interactNotifySwitch.setChecked(z);
                        break;
                    }
                    break;
            }
        }
        // Returning Unit meets the Function1 contract because the callback has no result.
        return Unit.INSTANCE;
    }
}
