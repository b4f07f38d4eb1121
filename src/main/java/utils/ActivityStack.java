package utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's open activities (the top one first), and the listeners told when the app goes to the background and
 * comes back to the foreground. Activities are tracked by blankj's lifecycle callbacks.
 */
public final class ActivityStack {

    public static final ActivityStack instance = new ActivityStack();
    public static final ActivityStack INSTANCE = instance;

    public final List<Utils.OnAppStatusChangedListener> statusListeners = new CopyOnWriteArrayList<>();

    private ActivityStack() {
        Utils.getApp();
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                for (Utils.OnAppStatusChangedListener listener : statusListeners) {
                    listener.onForeground(activity);
                }
            }

            @Override
            public void onBackground(Activity activity) {
                for (Utils.OnAppStatusChangedListener listener : statusListeners) {
                    listener.onBackground(activity);
                }
            }
        });
    }

    public List<Activity> getActivityList() {
        return ActivityUtils.getActivityList();
    }

    public List<Activity> getActivities() {
        return getActivityList();
    }

    public List<Activity> getStack() {
        return getActivityList();
    }
}
