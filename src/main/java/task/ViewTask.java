package task;

import android.view.View;

/**
 * A task posted for a view; kind picks what it does. Kind 13: the sunny-day scene shows its sun (a), hidden
 * until the scene has been up for a moment, beside the sunshine (b).
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public ViewTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ((View) a).setVisibility(View.VISIBLE);
    }
}
