/*
 * Runs the fade-in for animators built with kind 0, where target is a FadeLayout and extra the
 * ImageView to fade. LayoutListener attaches one to its endless scroll animator, so the image
 * fades in again at the start of every pass.
 */
package weather;

import android.animation.Animator;
import android.widget.ImageView;

/**
 * Kind 0 drives the FadeLayout fade-in; other kinds do nothing.
 */
public final class AnimatorListener implements Animator.AnimatorListener {
    /**
     * Chooses the switch branch in each callback; only 0 has behaviour here.
     */
    public final int kind;
    public final Object extra;
    public final Object target;

    public AnimatorListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0: {
                break;
            }
            default: {
            }
        }

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            default:
        }

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0: {
                // Runs on every repeat as well as on start, so each 30 s pass of the image
                // restarts a 3 s fade from fully transparent.
                FadeLayout.fadeIn((FadeLayout) this.target, (ImageView) this.extra);
                break;
            }
            default: {
                // Other kinds were androidx CircularProgressDrawable's ring listener, which that
                // drawable keeps and runs itself once started.
            }
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0: {
                FadeLayout.fadeIn((FadeLayout) this.target, (ImageView) this.extra);
                break;
            }
            default: {
            }
        }

    }
}
