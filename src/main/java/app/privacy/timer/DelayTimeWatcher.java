/*
 * Counts down from a given duration and runs the callback held by target, cast to TaskRunnable, on
 * each tick and again on finish. Each event is logged under the PrivacyOfficer tag only when
 * c_2.d() or c_2.c() returns true.
 */
package app.privacy.timer;

import android.os.CountDownTimer;
import android.util.Log;

import com.yl.lib.sentry.hook.c_2;

import request.RequestBody2;

import app.tasks.TaskRunnable;

public final class DelayTimeWatcher extends CountDownTimer {
    public final RequestBody2 target;

    // Ticks once a minute until defaultCheckTime milliseconds have passed.
    public DelayTimeWatcher(RequestBody2 target, long defaultCheckTime) {
        // With defaultCheckTime 180000, the callback runs on ticks about a minute apart and once
        // more in onFinish.
        super(defaultCheckTime, 60000L);
        this.target = target;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        if (c_2.d() || c_2.c()) {
            Log.i("PrivacyOfficer", "DelayTimeWatcher onFinish");
        }
        ((TaskRunnable) target.callback).run();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        String message = "DelayTimeWatcher onTick " + millisUntilFinished;
        if (c_2.d() || c_2.c()) {
            Log.i("PrivacyOfficer", message);
        }
        ((TaskRunnable) target.callback).run();
    }
}
