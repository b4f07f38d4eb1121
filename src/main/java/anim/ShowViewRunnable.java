package anim;

import android.view.View;

/**
 * Reveals one item of the publish menu (MainActivity posts one per item, 50 ms apart, after making
 * them INVISIBLE): kind 1 makes the view visible again.
 */
public final class ShowViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ShowViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
