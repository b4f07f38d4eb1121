package com.quatenix.common.util;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Root directory for the app's working files: the app's external files directory when external
 * storage is mounted, otherwise its internal files directory.
 */
public final class AppDirUtils {

    private AppDirUtils() {
    }

    public static String getExternalDir() {
        Context app = Utils.getApp();
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = app.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = app.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
