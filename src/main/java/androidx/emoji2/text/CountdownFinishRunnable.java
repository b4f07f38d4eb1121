package androidx.emoji2.text;

import app.countdown.CountdownListener;
import app.countdown.CountdownTimer;

/**
 * Posted by CountdownTimer.stop on the timer's handler: when the countdown ran out by itself
 * (isAuto false) the listener hears of the finish; a stop asked for by the app (isAuto true) stays quiet.
 */
public final class CountdownFinishRunnable implements Runnable {

    public final CountdownTimer timer;
    public final boolean isAuto;

    public CountdownFinishRunnable(CountdownTimer timer, boolean isAuto) {
        this.timer = timer;
        this.isAuto = isAuto;
    }

    @Override
    public void run() {
        CountdownListener listener = timer.listener;
        if (!isAuto && listener != null) {
            listener.onFinish();
        }
    }
}
