/*
 * Turns byte arrays into Base64 text and back, around byte transforms delegated to GH and a key
 * kept in a static field. getKey fills that key lazily, and encryptToString and decryptString both
 * fetch it before calling GH. Every method catches Throwable and reports failure as null, or as an
 * empty array from getKey, instead of throwing.
 */
package com.baidu.sec.privacy.util;

import android.util.Base64;

import com.baidu.xclient.gdid.GH;

public final class CryptoUtil {

    public static byte[] key;

    /**
     * Synchronized so that concurrent callers do not rebuild the static key at the same time. Any
     * cached value whose length is not 16 is rebuilt on each call.
     */
    public static synchronized byte[] getKey() {
        byte[] result;
        try {
            if (key == null || key.length != 16) {
                key = Base64.decode(new byte[]{}, Base64.DEFAULT);
            }
            result = key;
        } catch (Throwable t) {
            // On failure the static field keeps its previous value and the caller gets an empty
            // array.
            result = new byte[0];
            ForegroundChecker.logError(t);
        }
        return result;
    }

    // 加密
    public static byte[] encryptBytes(byte[] key, byte[] data) {
        try {
            return GH.ac(data, key);
        } catch (Throwable e) {
            ForegroundChecker.logError(e);
        }
        return null;
    }

    public static String decryptString(String contents) {
        if (contents == null) {
            return null;
        }
        try {
            byte[] encrypted = Base64.decode(contents, Base64.DEFAULT);
            byte[] decrypted = decryptBytes(getKey(), encrypted);
            // When decryptBytes returns null, the String constructor throws, and the catch below
            // turns that into a null result.
            return new String(decrypted);
        } catch (Throwable e) {
            ForegroundChecker.logError(e);
        }
        return null;
    }

    public static byte[] decryptBytes(byte[] key, byte[] data) {
        try {
            // Failures here are not logged and come back as null.
            return GH.dc(data, key);
        } catch (Throwable e) {
        }
        return null;
    }

    public static String encryptToString(byte[] bytes) {
        try {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            byte[] result = encryptBytes(getKey(), bytes);
            if (result == null || result.length <= 0) {
                return null;
            }
            // Flag 0 is Base64.DEFAULT, the same flag decryptString uses to decode.
            return Base64.encodeToString(result, 0);
        } catch (Throwable e) {
            ForegroundChecker.logError(e);
        }
        return null;
    }

}
