// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which the registry does not serve:
// collects the permissions to ask for and asks the platform through PermissionFragment; answers
// whether permissions are granted from the platform's own checks.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects distinct non-null names, reports at once when all are granted, and otherwise launches
 * PermissionFragment through the interceptor. It returns without any callback when no activity is
 * found, the activity is finishing or the list is empty. Below Android 11, MANAGE_EXTERNAL_STORAGE
 * always counts as denied here, whereas the library accepts the storage read and write permissions
 * instead.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (name != null && !permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            permission(group);
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Asks for the permissions not yet granted; when all are granted already the callback hears it at once. */
    public void request(OnPermissionCallback callback) {
        OnPermissionInterceptor hooks = interceptor != null ? interceptor : new OnPermissionInterceptor() {
        };
        Activity activity = findActivity(context);
        List<String> all = new ArrayList<>(permissions);
        if (activity == null || activity.isFinishing() || all.isEmpty()) {
            return;
        }
        if (getDenied(activity, all).isEmpty()) {
            hooks.grantedPermissionRequest(activity, all, all, true, callback);
            hooks.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        hooks.launchPermissionRequest(activity, all, callback);
    }

    public static boolean isGranted(Context context, String... names) {
        return getDenied(context, Arrays.asList(names)).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> names) {
        List<String> denied = new ArrayList<>();
        for (String name : names) {
            if (!checkOne(context, name)) {
                denied.add(name);
            }
        }
        return denied;
    }

    public static boolean isSpecial(String name) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(name)
                || "android.permission.SYSTEM_ALERT_WINDOW".equals(name)
                || "android.permission.WRITE_SETTINGS".equals(name)
                || "android.permission.REQUEST_INSTALL_PACKAGES".equals(name);
    }

    static boolean checkOne(Context context, String name) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager();
        }
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
