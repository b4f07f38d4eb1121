package anim;

import android.view.View;

/**
 * Reveals one item of the publish menu (MainActivity posts one per item, 50 ms apart, after making
 * them INVISIBLE): kind 1 makes the view visible again. Kind 2 (AddMorePopup closing) fades the item
 * out while it slides down, then leaves it INVISIBLE and back in place for the next reveal.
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
        } else if (kind == 2) {
            view.animate().alpha(0f).translationY(view.getHeight()).setDuration(200L).withEndAction(() -> {
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(1f);
                view.setTranslationY(0f);
            });
        }
    }
}
