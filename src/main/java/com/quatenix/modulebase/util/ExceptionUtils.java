package com.quatenix.modulebase.util;

import android.text.TextUtils;

import com.quatenix.modulebase.network.excetpion.DYException;

import java.io.IOException;

/**
 * Text to show the user for a failure: the server's message for DYException, a network hint for
 * I/O failures, otherwise the exception's own message.
 */
public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    public static String getErrorMessage(Throwable e) {
        if (e instanceof DYException && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        if (e instanceof IOException) {
            return "网络异常，请检查网络后重试";
        }
        return TextUtils.isEmpty(e.getMessage()) ? "请求失败，请稍后重试" : e.getMessage();
    }

    public static String getMessage(Throwable e) {
        return getErrorMessage(e);
    }
}
