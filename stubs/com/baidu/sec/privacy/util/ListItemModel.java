// Stand-in for the Baidu security SDK's permission helper (not served) that the SDK's own ForegroundChecker
// (in the tree) calls: whether the app holds every given permission.
package com.baidu.sec.privacy.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ListItemModel {

    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
