/*
 * TimerTask with two modes chosen by the constructor: type 0 drives a CountdownTimer, and type 1
 * forwards a ScheduledDispatcher's latest value to its callback. In type 0 the first run only
 * fixes baseTime and posts a tick. Each later run recomputes remainingMillis from the scheduled
 * time, posts a tick, and stops the timer once the value reaches zero or below.
 */
package app.countdown;

import android.os.Handler;

import java.util.TimerTask;

import scheduler.ScheduledDispatcher;

public final class CountdownTimerTask extends TimerTask {


    public final Object owner;
    public long baseTime;

    public final int type;

    public CountdownTimerTask(CountdownTimer timer) {
        super();
        type = 0;
        owner = timer;
        // -1 marks that the base time has not been fixed yet, which the first run checks.
        baseTime = -1;
    }

    public CountdownTimerTask(ScheduledDispatcher owner, long baseTime) {
        super();
        this.type = 1;
        this.owner = owner;
        this.baseTime = baseTime;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                CountdownTimer timer = (CountdownTimer) owner;
                Handler handler = timer.handler;
                // 初始化第一次执行的时间
                if (baseTime < 0) {
                    // Backdating by the time already used lets a resumed count continue: with
                    // 40000 ms left, a run scheduled at T gives baseTime T-30000, and the run at
                    // T+1000 computes 70000-31000 = 39000.
                    baseTime = scheduledExecutionTime() - (timer.totalMillis - timer.remainingMillis);
                    handler.post(new CountdownTickRunnable(this, 0));
                } else {
                    // 计算倒计时剩余时间
                    timer.remainingMillis = timer.totalMillis - (scheduledExecutionTime() - baseTime);
                    // 通过handler通知监听器
                    handler.post(new CountdownTickRunnable(this, 1));
                    // 倒计时剩余到0，停止计时
                    if (timer.remainingMillis <= 0) {
                        timer.stop(false);
                    }
                }
            }
            break;
            default: {
                ScheduledDispatcher dispatcher = (ScheduledDispatcher) owner;
                if (dispatcher.callback == null) {
                    break;
                }
                // The dispatch runs while holding the monitor of latestValue, and it passes the
                // stored baseTime along with the value.
                synchronized (dispatcher.latestValue) {
                    ((ScheduledDispatcher) owner).callback.dispatch(((ScheduledDispatcher) owner).latestValue.get(), baseTime);
                }
            }
            break;
        }
    }
}
