// Stand-in for MixPush (see MixPushClient): the handler's push receiver; keeps the clicked messages in memory.
package com.mixpush.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MixPushReceiver {
    private final List<MixPushMessage> clicked = new ArrayList<>();

    /** A notification of this message was clicked. */
    public synchronized void onNotificationMessageClicked(Context context, MixPushMessage message) {
        clicked.add(message);
    }
}
