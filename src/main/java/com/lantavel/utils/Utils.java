package com.lantavel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps whether the default emoticon sets have been written to the database. */
public class Utils {

    private static final String PREFS = "emoticons";
    private static final String KEY_INIT_DB = "init_db";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True once the default sets are stored. */
    public static boolean isInitDb(Context context) {
        return prefs(context).getBoolean(KEY_INIT_DB, false);
    }

    /** Records whether the default sets are stored. */
    public static void setIsInitDb(Context context, boolean initialized) {
        prefs(context).edit().putBoolean(KEY_INIT_DB, initialized).apply();
    }
}
