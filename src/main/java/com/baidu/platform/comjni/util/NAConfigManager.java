/*
 * Wraps a native key-value configuration store as a single shared instance. Static native methods
 * read and write values by key, and the getters take a caller-supplied default. init stores the
 * type under a fixed key, then has the native side load its defaults. After the first completed
 * call, later calls only log.
 */
package com.baidu.platform.comjni.util;

import android.content.Context;
import android.util.Log;

import com.baidu.platform.comjni.NativeComponent;

public class NAConfigManager extends NativeComponent {
    private static NAConfigManager sInstance = new NAConfigManager();
    private boolean initialized = false;

    private NAConfigManager() {
    }

    public static NAConfigManager getInstance() {
        return sInstance;
    }

    public static native boolean getBoolean(String key, boolean defaultValue);

    public static native double getDouble(String key, double defaultValue);

    /**
     * Integers are kept as doubles. The cast truncates toward zero, so a stored 2.9 returns 2 and
     * a stored -2.9 returns -2.
     */
    public int getInt(String key, int defaultValue) {
        return (int) getDouble(key, (double) defaultValue);
    }

    public static native String getString(String key, String defaultValue);

    private static native void loadDefaultValue();

    public static native void setBoolean(String key, boolean value);

    public static native void setDouble(String key, double value);

    public static native void setString(String key, String value);

    public void init(Context context, String type) {
        Log.d("NAConfigManager", "init type:" + type);
        if (this.initialized) {
            Log.d("NAConfigManager", "allready init");
        } else {
            // The type is stored first, then the defaults are loaded, and the flag is set last. If
            // any earlier step throws, initialized stays false and init can run again.
            setString("LOCAL_CONFIG_MANAGER_TYPE", type);
            loadDefaultValue();
            onInitialized();
            this.initialized = true;
        }
    }

    // No extra work after loading the defaults
    private void onInitialized() {
    }

    @Override
    public long create() {
        return 0;
    }

    @Override
    public int dispose() {
        return 0;
    }
}
