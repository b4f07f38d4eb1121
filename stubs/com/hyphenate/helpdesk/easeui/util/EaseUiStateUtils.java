// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: it records that the UI module was set up.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

public class EaseUiStateUtils {

    private static final EaseUiStateUtils INSTANCE = new EaseUiStateUtils();
    private Context appContext;

    public static EaseUiStateUtils getEaseUiStateUtils() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isInitialized() {
        return appContext != null;
    }
}
