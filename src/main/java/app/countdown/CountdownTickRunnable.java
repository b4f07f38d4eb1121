/*
 * Delivers a timer tick to the countdown listener on the thread of the timer's Handler, where
 * CountdownTimerTask posts it. Index 0 is posted on a task's first run and index 1 on later runs,
 * but both branches do the same thing. Each reads the owner timer's current listener and calls
 * onFinish, skipping the call when the listener is null.
 */
package app.countdown;

public final class CountdownTickRunnable implements Runnable {


    public final CountdownTimerTask timerTask;
    public final int index;

    public CountdownTickRunnable(CountdownTimerTask timerTask, int index) {
        this.index = index;
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                CountdownListener listener = ((CountdownTimer) timerTask.owner).listener;
                if (listener != null) {
                    listener.onFinish();
                }
                break;
            }
            default: {
                CountdownListener listener = ((CountdownTimer) timerTask.owner).listener;
                if (listener != null) {
                    listener.onFinish();
                }
                break;
            }
        }
    }

}
