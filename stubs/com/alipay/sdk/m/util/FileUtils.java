// Stand-in for the Alipay SDK's internal file helper (com.alipay.sdk:alipaysdk-android ships it only under an
// obfuscated package): reads a log file of the tree's LogManager through the served blankj FileIOUtils.
package com.alipay.sdk.m.util;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** The text of the file name in the directory dir; null when it cannot be read. */
    public static String readFile(String dir, String name) {
        return FileIOUtils.readFile2String(new File(dir, name));
    }
}
