// Stand-in for the reflection proxy of the Baidu privacy SDK (shipped inside Baidu's LBS AARs, not served), through
// which the SDK looks up classes: finds a class by name in the given class loader, null when there is none.
package com.baidu.sec.privacy.api;

public class ReflectionProxyFactory {

    public static ReflectionProxyFactory create() {
        return new ReflectionProxyFactory();
    }

    public static ReflectionProxyFactory wrap(ReflectionProxyFactory factory) {
        return factory;
    }

    public Class<?> findClass(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
