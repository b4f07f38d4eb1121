// Stand-in for the Alipay SDK's internal string helper (com.alipay.sdk:alipaysdk-android ships it only under an
// obfuscated package): the empty check that the SDK's log classes in the tree call.
package com.alipay.sdk.m.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
