// Stand-in for Bugly (com.tencent.bugly:crashreport), which reports to Tencent's servers and loads native code:
// it keeps the strategy, user data and caught exceptions it is given, in memory, and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initCrashReport here ignores the context and debug flag and installs no crash handler, so
 * uncaught exceptions are not recorded, whereas Bugly's initCrashReport starts catching and
 * uploading crashes.
 */
public class CrashReport {

    public static class UserStrategy {
        private String appVersion;
        private String appPackageName;
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String version) {
            appVersion = version;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public void setAppPackageName(String packageName) {
            appPackageName = packageName;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String channel) {
            appChannel = channel;
        }
    }

    private static final Map<String, String> userData = new HashMap<>();
    private static final List<Throwable> caught = new ArrayList<>();
    private static UserStrategy strategy;
    private static String appId;

    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
    }

    public static synchronized void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static synchronized void postCatchedException(Throwable throwable) {
        caught.add(throwable);
    }
}
