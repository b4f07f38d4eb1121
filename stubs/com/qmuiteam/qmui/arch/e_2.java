// Stand-in for QMUI arch (com.qmuiteam:arch, to match the served com.qmuiteam:qmui 2.0.1), which the registry does not serve:
// QMUI's activity manager: keeps the app's live activities in the order they were created.
// Callers name it e_2 and its init g.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class e_2 implements Application.ActivityLifecycleCallbacks {

    private static e_2 instance;
    private final List<Activity> activities = new ArrayList<>();

    private e_2() {
    }

    public static void g(Application application) {
        if (instance == null) {
            instance = new e_2();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
