package task;

import android.animation.Animator;

/**
 * A task posted to a Handler; kind picks what it does. Kinds 12 and 14 (WeatherBackgroundView's
 * twinkling stars) start the animator in arg once their stagger delay has passed.
 */
public final class PostedTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;
    public final boolean flag;

    public PostedTask(Object owner, int kind, Object arg, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (this.kind == 12 || this.kind == 14) {
            ((Animator) this.arg).start();
        }
    }
}
