/*
 * Wraps two Android calls: resolve-info flags built from a fixed long value, and reading the
 * Intent extra stored under the key sub_intent_key.
 */
package com.hjq.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;

public abstract class PermissionIntentUtils {
    public static PackageManager.ResolveInfoFlags getDefaultResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static Object getSubIntent(Intent intent) {
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }
}
