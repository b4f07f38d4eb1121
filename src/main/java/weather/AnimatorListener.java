package weather;

import android.animation.Animator;
import android.widget.ImageView;

/**
 * Kind 0 drives the FadeLayout fade-in. Any other kind treats target as s1.d_2 and extra as its
 * s1.c_2.
 */
public final class AnimatorListener implements Animator.AnimatorListener {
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
                // Fades in on start and again on every repeat, so each 30 s cycle begins at alpha
                // 0.
                FadeLayout.fadeIn((FadeLayout) this.target, (ImageView) this.extra);
                break;
            }
            default: {
                s1.d_2 progressDrawable = (s1.d_2) this.target;
                s1.c_2 ring = (s1.c_2) this.extra;
                progressDrawable.a(1f, ring, true);
                ring.k = ring.e;
                ring.l = ring.f;
                ring.m = ring.g;
                // The modulo wraps the index: with 4 entries in i, index 3 moves to 0.
                ring.a((ring.j + 1) % ring.i.length);
                // When f is set, it is cleared and the animator is restarted with a 1332 ms
                // duration; otherwise e counts one more repeat.
                if (progressDrawable.f) {
                    progressDrawable.f = false;
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    if (ring.n) {
                        ring.n = false;
                    }
                } else {
                    progressDrawable.e += 1f;
                }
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
                ((s1.d_2) this.target).e = 0f;
            }
        }

    }
}
