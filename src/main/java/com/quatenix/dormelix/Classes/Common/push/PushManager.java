package com.quatenix.dormelix.Classes.Common.push;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push service binding: no push SDK ships with this build, so there is no device token to bind.
 * bindPushDevice only logs that a logged-in device would be bound now.
 */
public class PushManager {

    private final Context context;

    private PushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushManager create(Context context) {
        return new PushManager(context);
    }

    public void bindPushDevice() {
        Log.i("PushManager", "bind push device of " + context.getPackageName() + " (no push service in this build)");
    }
}
