/*
 * Checks the external storage state and deletes files or whole directory trees, depth-first.
 */
package com.quatenix.common.util;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储与文件删除
 */
public final class Utility {

    private Utility() {
    }

    /** 外部存储已挂载可写 */
    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 删除文件或整个目录 */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children go first because File.delete fails on a non-empty directory. A null from
        // listFiles skips straight to the delete, and only the top file's result is returned.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
