/*
 * Reads an Android system property by loading android.os.SystemProperties through
 * ReflectionProxyFactory and invoking its static get(String) reflectively. A missing class, or any
 * thrown error, yields defaultValue.
 */
package com.baidu.sec.privacy.util;

import com.baidu.sec.privacy.api.ReflectionProxyFactory;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> sysProps = ReflectionProxyFactory.wrap(ReflectionProxyFactory.create())
                    .findClass(SystemPropertyReader.class.getClassLoader(),
                            "android.os.SystemProperties");
            if (sysProps == null) return defaultValue;
            Method getMethod = sysProps.getMethod("get", String.class);
            // get is static, so the receiver passed to invoke is ignored.
            return (String) getMethod.invoke(sysProps, key);
        } catch (Throwable t) {
            ForegroundChecker.logError(t);
        }
        return defaultValue;
    }

}
