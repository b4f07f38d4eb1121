// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: normally a build-time transform plus
// a small runtime that logs privacy-sensitive calls; here each proxy hands the call on to the Android API it stands for.
package com.yl.lib.privacy_proxy;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PrivacyProxyCall {

    public static class Proxy {

        public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager manager) {
            return manager.getRunningAppProcesses();
        }

        @SuppressWarnings("deprecation")
        public static List<ActivityManager.RunningTaskInfo> getRunningTasks(ActivityManager manager, int maxNum) {
            return manager.getRunningTasks(maxNum);
        }

        public static ClipData getPrimaryClip(ClipboardManager manager) {
            return manager.getPrimaryClip();
        }

        public static void setPrimaryClip(ClipboardManager manager, ClipData clip) {
            manager.setPrimaryClip(clip);
        }

        public static PackageInfo getPackageInfo(PackageManager manager, String packageName, int flags)
                throws PackageManager.NameNotFoundException {
            return manager.getPackageInfo(packageName, flags);
        }
    }
}
