/*
 * Runs a 70-second countdown on a java.util.Timer that fires every second, with CountdownTimerTask
 * computing the time left and posting ticks to the handler. start, pause and stop move the state
 * between START, PAUSE and FINISH. pause keeps remainingMillis so a later start resumes from it,
 * while stop resets it and posts the finish runnable with its isAuto flag.
 */
package app.countdown;

import android.os.Handler;

import androidx.emoji2.text.CountdownFinishRunnable;

import java.util.Timer;

public final class CountdownTimer {

    public CountdownListener listener;
    public final long totalMillis = 70000; // 共计70000ms
    public long remainingMillis = totalMillis; // 剩余的时间
    public final long intervalMillis = 1000; // 间隔1000ms
    public CountdownState state = CountdownState.FINISH;

    public Timer timer;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this timer.
     */
    public final Handler handler = new Handler();
    public final void start() {
        // 如果是空闲状态，则开启计时器
        if (timer == null && state != CountdownState.START) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new CountdownTimerTask(this), 0, intervalMillis);
            state = CountdownState.START;
        }
    }

    /**
     * Stops a running count but keeps the time left, so start() resumes from it (PostAwardLoader
     * pauses the read-award count this way).
     */
    public final synchronized void pause() {
        if (timer != null && state == CountdownState.START) {
            timer.cancel();
            timer.purge();
            timer = null;
            state = CountdownState.PAUSE;
        }
    }

    public final synchronized void stop(boolean isAuto) {
        // After pause the timer is already null, so stop on a paused count returns here and keeps
        // both the time left and the PAUSE state.
        if (timer == null) return;
        timer.cancel();
        timer.purge();
        timer = null;
        remainingMillis = totalMillis;
        state = CountdownState.FINISH;
        handler.post(new CountdownFinishRunnable(this, isAuto));
    }

}
