package tasks;

import android.view.View;
import android.view.animation.Animation;

/**
 * A runnable posted with a kind and two arguments. Kind 24 (AddMorePopup): starts the animation
 * in arg on the view in target, the shrink-and-fade of the menu items that were not tapped.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public IndexedRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 24) {
            ((View) target).startAnimation((Animation) arg);
        }
    }
}
