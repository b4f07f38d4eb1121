// Stand-in for a class of Easemob's kefu demo app (com.easemob.helpdeskdemo, copied into apps, not a library): the
// customer-service settings kept in the app's shared preferences.
package com.easemob.helpdeskdemo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class HelpDeskPreferenceUtils {

    private static HelpDeskPreferenceUtils instance;
    private final SharedPreferences preferences;

    private HelpDeskPreferenceUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("helpdesk_settings", Context.MODE_PRIVATE);
    }

    public static synchronized HelpDeskPreferenceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new HelpDeskPreferenceUtils(context);
        }
        return instance;
    }

    /** The nickname the visitor shows to customer service. */
    public void setSettingCurrentNick(String nick) {
        preferences.edit().putString("current_nick", nick).apply();
    }
}
